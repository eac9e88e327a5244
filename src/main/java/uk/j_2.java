package uk;

import kotlin.jvm.internal.Lambda;

/** Base of the lambda classes (Kotlin's Lambda). */
public abstract class j_2<R> extends Lambda<R> {
    public j_2(int arity) {
        super(arity);
    }
}
