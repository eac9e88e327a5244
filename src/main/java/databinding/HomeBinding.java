/*
 * Collects the home screen's views, from the keyboard preview and tab strip to the pager, into
 * final fields filled by one constructor call. The caller must find each view first. Nothing is
 * looked up or checked here, so a null argument stays null in its field. getRoot returns the
 * CoordinatorLayout itself.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class HomeBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final KeyboardPreviewView keyboardContainer;
    public final AppBarLayout appActionBar;
    public final AppCompatImageView appMore;
    public final RippleTextView applyV;
    public final AppCompatImageView bgIV;
    public final AppCompatImageView diyFloatAction;
    public final FrameLayout stripeView;
    public final TabLayout tabLayout;
    /**
     * toolBar is a FrameLayout, not a Toolbar, so Toolbar methods are not available through this
     * field.
     */
    public final FrameLayout toolBar;
    public final ViewPager2 viewPager2;

    /**
     * The eleven arguments come in a fixed order, and several share a type, such as the three
     * AppCompatImageView ones, so a swapped pair compiles and lands in the wrong fields.
     */
    public HomeBinding(CoordinatorLayout rootView, KeyboardPreviewView keyboardContainer, AppBarLayout appActionBar,
            AppCompatImageView appMore, RippleTextView applyV, AppCompatImageView bgIV, AppCompatImageView diyFloatAction,
            FrameLayout stripeView, TabLayout tabLayout, FrameLayout toolBar, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.appActionBar = appActionBar;
        this.appMore = appMore;
        this.applyV = applyV;
        this.bgIV = bgIV;
        this.diyFloatAction = diyFloatAction;
        this.stripeView = stripeView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
