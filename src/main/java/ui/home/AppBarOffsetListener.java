/*
 * Reacts to app bar scrolling on the home screen, and only while the fragment is at least STARTED.
 * It stores the absolute offset in the fragment's scrollOffset and then takes one of three cases.
 * Fully collapsed pauses the keyboard preview and paints the tab strip and pager with the neon
 * color. Fully expanded restores the expanded drawable and color and resumes the preview. Anything
 * in between fades the toolbar toward black. The colors and drawable are fields that HomeFragment
 * loads in setupViews.
 */
package ui.home;

import android.graphics.Color;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import databinding.HomeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeFragment fragment;

    public AppBarOffsetListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        HomeFragment homeFragment = fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Offsets reported below STARTED are ignored entirely, so scrollOffset and the views keep
        // their last state.
        if (homeFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // AppBarLayout reports zero or negative offsets, so the absolute value runs from 0
            // when expanded up to the total scroll range when collapsed.
            homeFragment.scrollOffset = Math.abs(offset);
            ViewBinding viewBinding = homeFragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            int totalScrollRange = ((HomeBinding) viewBinding).appActionBar.getTotalScrollRange();
            int scrollOffset = homeFragment.scrollOffset;
            // Checked before the expanded case: with a total range of 0 and offset 0, this
            // collapsed branch wins.
            if (scrollOffset == totalScrollRange) {
                ViewBinding viewBinding2 = homeFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((HomeBinding) viewBinding2).keyboardContainer.pausePreview();
                ViewBinding viewBinding3 = homeFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((HomeBinding) viewBinding3).tabLayout.setBackgroundColor(homeFragment.neonColor);
                ViewBinding viewBinding4 = homeFragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((HomeBinding) viewBinding4).viewPager2.setBackgroundColor(homeFragment.neonColor);
                return;
            }
            if (offset == 0) {
                ViewBinding viewBinding5 = homeFragment.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((HomeBinding) viewBinding5).tabLayout.setBackground(homeFragment.expandedDrawable);
                ViewBinding viewBinding6 = homeFragment.binding;
                Intrinsics.checkNotNull(viewBinding6);
                ((HomeBinding) viewBinding6).viewPager2.setBackgroundColor(homeFragment.expandedColor);
                ViewBinding viewBinding7 = homeFragment.binding;
                Intrinsics.checkNotNull(viewBinding7);
                ((HomeBinding) viewBinding7).keyboardContainer.resumePreview();
                return;
            }
            // Alpha grows linearly with scroll: with a range of 400 and offset 200, alpha is
            // 200*255/400 = 127, half-transparent black.
            int argb = Color.argb((scrollOffset * 255) / totalScrollRange, 0, 0, 0);
            ViewBinding viewBinding8 = homeFragment.binding;
            Intrinsics.checkNotNull(viewBinding8);
            ((HomeBinding) viewBinding8).toolBar.setBackgroundColor(argb);
        }
    }
}
