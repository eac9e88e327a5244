/*
 * Supplies three letter rows, built lazily on the first getRows call and rebuilt by reload from
 * the settings service's split-mode flag.
 */
package layout;

import services.ServiceLocator;
import services.ServiceType;
import settings.ThemeUtil;

public final class KeyboardLayoutHelper {
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    private static String[] rows;

    private KeyboardLayoutHelper() {
    }

    public static String[] getRows() {
        if (rows == null) {
            reload();
        }
        return rows;
    }

    public static void reload() {
        ThemeUtil themeUtil = (ThemeUtil) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        boolean split = themeUtil.isSplitMode();
        rows = new String[ROWS.length];
        for (int i = 0; i < ROWS.length; i++) {
            // The split point rounds up: the 7-letter row gives half 4, producing zxcv bnm, and
            // the 9-letter row splits as asdfg hjkl.
            int half = (ROWS[i].length() + 1) / 2;
            rows[i] = split ? ROWS[i].substring(0, half) + " " + ROWS[i].substring(half) : ROWS[i];
        }
    }
}
