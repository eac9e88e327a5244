package t8;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    public static boolean h = false;
    public static String g = "ThemeApp";

    private a_2() {
    }

    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
