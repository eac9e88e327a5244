/*
 * Moves the home fragment's pager back to its first page. When invoked, the fragment's view
 * binding must exist, or checkNotNull throws.
 */
package ui.home;

import androidx.viewbinding.ViewBinding;

import databinding.HomeBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SelectFirstTabAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public SelectFirstTabAction(HomeFragment homeFragment) {
        super(0);
        fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = fragment;
        ViewBinding viewBinding = homeFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((HomeBinding) viewBinding).viewPager2.setCurrentItem(0);
        return Unit.INSTANCE;
    }
}
