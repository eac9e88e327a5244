/*
 * Gives each home tab its title by indexing a string-array resource with the tab position.
 */
package ui.home;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.cool.girl.style.R;

import ui.home.HomeFragment;

public final class HomeTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    public final HomeFragment fragment;

    public HomeTabTitles(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The array is indexed directly, so it needs at least as many entries as there are tabs;
        // otherwise an ArrayIndexOutOfBoundsException is thrown.
        tab.setText(fragment.getResources().getStringArray(R.array.home_tab_titles)[position]);
    }
}
