/*
 * Tab selection listener that recolors a TabLayout's indicator and selected text with a color
 * chosen by tab position.
 */
package utils;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.cool.girl.style.R;

public final class TabStyleListener implements TabLayout.OnTabSelectedListener {
    public final TabLayout tabLayout;
    public final int[] colors;

    public TabStyleListener(TabLayout tabLayout, int[] colors) {
        this.tabLayout = tabLayout;
        this.colors = colors;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The modulo wraps positions past the end of the array. For example, with six colors, tab
        // 7 uses colors[1].
        int color = ContextCompat.getColor(tabLayout.getContext(), colors[tab.getPosition() % colors.length]);
        tabLayout.setSelectedTabIndicatorColor(color);
        // Unselected tabs always use home_tab_text; only the selected tab gets the position color.
        tabLayout.setTabTextColors(ContextCompat.getColor(tabLayout.getContext(), R.color.home_tab_text), color);
    }

    /**
     * Unselect and reselect need no work, because each selection repaints the whole layout's
     * colors.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
