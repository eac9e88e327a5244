package floatstate;

/** Whether the running keyboard is floating now (the keyboard starts from the stored mode). */
public final class FloatState {
    public static boolean floating;

    private FloatState() {
    }

    public static boolean isFloating() {
        return floating;
    }
}
