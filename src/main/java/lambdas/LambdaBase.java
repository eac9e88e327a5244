package lambdas;

import kotlin.jvm.internal.Lambda;

/** Base of the lambda classes (Kotlin's Lambda). */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
