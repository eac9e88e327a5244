/*
 * Static in-memory floating flag. It starts false and FloatBoardManager sets it alongside the
 * stored preference.
 */
package floatstate;

public final class FloatState {
    public static boolean floating;

    private FloatState() {
    }

    public static boolean isFloating() {
        return floating;
    }
}
