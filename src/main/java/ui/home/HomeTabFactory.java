/*
 * Maps a pager position to the fragment for that home tab; HomeFragment gives its single shared
 * instance to HomePagerAdapter. Positions 1 and 4 give theme lists titled hot and daily. Positions
 * 2 and 3 give their own tab fragments, and 5 gives a feed titled customize. Any other value, 0
 * included, gives the feature feed. Titles are read from the app context on each call, so they
 * follow the current resources.
 */
package ui.home;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.plugin.manager.App;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import secondtab.SecondTabFragment;

import themelist.ThemeListFragment;

import thirdtab.ThirdTabFragment;

public final class HomeTabFactory extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every pager.
     */
    public static final HomeTabFactory instance = new HomeTabFactory();

    public HomeTabFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object position) {
        ThemeListFragment.Companion listFragments;
        String title;
        // The position arrives boxed as an Object; a non-Number argument throws
        // ClassCastException.
        switch (((Number) position).intValue()) {
            case 1:
                listFragments = ThemeListFragment.companion;
                title = App.getContext().getString(R.string.theme_home_hot);
                Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.theme_home_hot)");
                return listFragments.newInstance(title);
            case 2:
                return new SecondTabFragment();
            case 3:
                return new ThirdTabFragment();
            case 4:
                listFragments = ThemeListFragment.companion;
                title = App.getContext().getString(R.string.theme_home_daily);
                Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.theme_home_daily)");
                return listFragments.newInstance(title);
            case 5: {
                ThemeFeedFragment.Companion feedFragments = ThemeFeedFragment.companion;
                String customizeTitle = App.getContext().getString(R.string.theme_home_customize);
                Intrinsics.checkNotNullExpressionValue(customizeTitle, "getContext().getString(R…ing.theme_home_customize)");
                return feedFragments.newInstance(customizeTitle);
            }
            // Position 0, the pager's first page, lands here, as do any values above 5 or below 0.
            default: {
                ThemeFeedFragment.Companion feedFragments = ThemeFeedFragment.companion;
                String featureTitle = App.getContext().getString(R.string.theme_home_feature);
                Intrinsics.checkNotNullExpressionValue(featureTitle, "getContext().getString(R…tring.theme_home_feature)");
                return feedFragments.newInstance(featureTitle);
            }
        }
    }
}
