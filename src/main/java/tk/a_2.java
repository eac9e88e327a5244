package tk;

import kotlin.jvm.functions.Function0;

/** A function of no arguments (Kotlin's Function0). */
public interface a_2<R> extends Function0<R> {
}
