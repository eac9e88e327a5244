/*
 * Supplies the ordered color resources for the home tabs.
 */
package utils;

import com.ikeyboard.theme.cool.girl.style.R;

public final class TabStyles {
    private TabStyles() {
    }

    public static int[] colors() {
        // A new array is built on each call, so a caller cannot change the array another caller
        // gets.
        return new int[]{R.color.home_tab_feature, R.color.home_tab_hot, R.color.home_tab_wallpapers,
                R.color.home_tab_sounds, R.color.home_tab_daily, R.color.home_tab_customize};
    }
}
