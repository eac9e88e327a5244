/*
 * Home screen fragment with a collapsing app bar, a live keyboard preview and a tabbed pager of
 * theme pages. inflateBinding builds the HomeBinding. setupViews wires the menu and DIY buttons,
 * loads the colors AppBarOffsetListener uses, and links pager, adapter and tabs. setupPreview
 * routes the apply button and preview taps to handleKeyboardClick. That method launches keyboard
 * setup, whose OK result opens tryout through TryoutResultCallback, or opens tryout at once. The
 * overrides assert the inherited binding non-null, so they need the view to exist.
 */
package ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import actions.ActionClickListener;

import adapters.HomePagerAdapter;

import analytics.Analytics;

import base.BaseFragment;

import clicks.ViewClicks;

import databinding.HomeBinding;

import kotlin.jvm.functions.Function1;

import imaging.ImageLoader;

import ime.ImeStatus;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import listeners.ApplyClickListener;

import eventparams.EventParams;

import results.LauncherUtils;

import setup.SetupExtras;

import kotlin.Unit;

import utils.TabStyleListener;
import utils.TabStyles;

public final class HomeFragment extends BaseFragment {

    public static final HomeCompanion companion = new HomeCompanion();

    /**
     * Created in setupViews and given to the pager; null before that.
     */
    public HomePagerAdapter pagerAdapter;

    /**
     * Built and attached in setupViews once the pager has its adapter.
     */
    public TabLayoutMediator tabLayoutMediator;

    /**
     * Pager background while the app bar is fully expanded, applied by AppBarOffsetListener.
     */
    @ColorInt
    public int expandedColor;

    /**
     * Tab strip background while the app bar is fully expanded.
     */
    public Drawable expandedDrawable;

    /**
     * Tab strip and pager color once the app bar is fully collapsed.
     */
    @ColorInt
    public int neonColor;

    /**
     * Absolute app bar offset last stored by AppBarOffsetListener while started; 0 means fully
     * expanded.
     */
    public int scrollOffset;
    /**
     * Registered as a field initializer, before the fragment is created, as activity result
     * launchers require. Results go to TryoutResultCallback.
     */
    public final ActivityResultLauncher<Intent> setupLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new TryoutResultCallback(HomeFragment.this));
    public final listeners.ApplyOrDismissClickListener actionHandler = new listeners.ApplyOrDismissClickListener(this, 6);

    /**
     * Shared by the apply button (fromApply true) and a tap on the preview (false). The analytics
     * event is logged on both branches, after setup is launched or tryout is opened.
     */
    public static final void handleKeyboardClick(HomeFragment fragment, boolean fromApply) {
        // The keyboard has to be set up before it can be tried out
        if (ImeStatus.needsSetup(fragment.requireActivity())) {
            Bundle extras = SetupExtras.create();
            SetupKeyboardActivity.Companion setupCompanion = SetupKeyboardActivity.companion;
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intent intent = setupCompanion.newIntent(activity, extras);
            // When setup finishes, its result comes back through setupLauncher to
            // TryoutResultCallback.
            LauncherUtils.launch(fragment.setupLauncher, intent);
        } else {
            fragment.openTryoutKeyboard();
        }
        // The event name is the only thing that tells the two entry points apart.
        String action = fromApply ? "apply_click" : "preview_click";
        // Both calls read the same attached context; requireContext throws IllegalStateException
        // when detached, where getContext would give null.
        Context context = fragment.getContext();
        Context requiredContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        Analytics.logEvent(context, "keyboard_page", action, EventParams.create(requiredContext));
    }

    /**
     * Inflates without attaching to the container, then checks each required child in a fixed
     * order. Some views are only checked for existence and never passed to HomeBinding. The first
     * missing view ends the checks. For example, if tabLayout is absent, id still holds
     * R.id.tabLayout when control leaves the block, and the exception names that resource.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.fragment_keyboard_home, container, false);
        // Holds the id looked up last, reported when that view is missing
        int id;
        // Any break skips the return below and falls through to the exception, with id naming the
        // failed lookup.
        missingView:
        {
            id = R.id.KeyboardContainer;
            final KeyboardPreviewView keyboardContainer = ViewBindings.findChildViewById(view, id);
            if (keyboardContainer == null) {
                break missingView;
            }
            id = R.id.appActionBar;
            final AppBarLayout appActionBar = ViewBindings.findChildViewById(view, id);
            if (appActionBar == null) {
                break missingView;
            }
            id = R.id.app_more;
            final AppCompatImageView appMore = ViewBindings.findChildViewById(view, id);
            if (appMore == null) {
                break missingView;
            }
            id = R.id.applyV;
            final RippleTextView applyV = ViewBindings.findChildViewById(view, id);
            if (applyV == null) {
                break missingView;
            }
            id = R.id.bgIV;
            final AppCompatImageView bgIV = ViewBindings.findChildViewById(view, id);
            if (bgIV == null) {
                break missingView;
            }
            id = R.id.collapsingToolBar;
            // Must be present, but no reference to it is kept.
            if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.diyFloatAction;
            final AppCompatImageView diyFloatAction = ViewBindings.findChildViewById(view, id);
            if (diyFloatAction == null) {
                break missingView;
            }
            id = R.id.keyPopupTV;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.keyboardBackgroundIV;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.keyboardView;
            if ((KeyboardView) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.moreOptionIV;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.splash_install_view;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.stickerIV;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.stripeView;
            final FrameLayout stripeView = ViewBindings.findChildViewById(view, id);
            if (stripeView == null) {
                break missingView;
            }
            id = R.id.tabLayout;
            final TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingView;
            }
            id = R.id.toolBar;
            final FrameLayout toolBar = ViewBindings.findChildViewById(view, id);
            if (toolBar == null) {
                break missingView;
            }
            id = R.id.viewPager2;
            final ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, id);
            if (viewPager2 == null) {
                break missingView;
            }
            // The cast requires the layout's root to be a CoordinatorLayout.
            return new HomeBinding((CoordinatorLayout) view, keyboardContainer, appActionBar, appMore, applyV, bgIV,
                    diyFloatAction, stripeView, tabLayout, toolBar, viewPager2);
        }
        // Reached only through a break, so id is the lookup that returned null.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((HomeBinding) binding).appMore.setOnClickListener(new ActionClickListener(this, 1));
        final ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((HomeBinding) binding2).diyFloatAction.setOnClickListener(new ApplyClickListener(this, 3));

        // The colors and drawable are loaded before the offset listener is added, so its first
        // callback never paints with unset values.
        final Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        expandedDrawable = ContextCompat.getDrawable(requireContext, R.drawable.bg_shape_home_tablayout_expanded);
        expandedColor = ContextCompat.getColor(requireContext, R.color.bg_home_expanded_color);
        neonColor = ContextCompat.getColor(requireContext, R.color.neon_bg_color);

        final ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((HomeBinding) binding3).appActionBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        final FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        final ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ImageLoader.load(requireActivity, ((HomeBinding) binding4).bgIV);
        // HomeTabFactory maps each pager position to the fragment for that tab.
        pagerAdapter = new HomePagerAdapter(this, HomeTabFactory.instance);

        final ViewBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        final ViewPager2 viewPager = ((HomeBinding) binding5).viewPager2;
        final HomePagerAdapter homePagerAdapter = pagerAdapter;
        // Just assigned, so this holds; the other path throws Kotlin's uninitialized-property
        // error.
        if (homePagerAdapter != null) {
            viewPager.setAdapter(homePagerAdapter);

            final ViewBinding binding6 = this.binding;
            Intrinsics.checkNotNull(binding6);
            final TabLayout tabLayout = ((HomeBinding) binding6).tabLayout;
            final ViewBinding binding7 = this.binding;
            Intrinsics.checkNotNull(binding7);
            final ViewPager2 tabPager = ((HomeBinding) binding7).viewPager2;
            final HomeTabTitles configStrategy = new HomeTabTitles(this);
            // HomeTabTitles is the strategy the mediator calls to configure each tab it creates.
            tabLayoutMediator = new TabLayoutMediator(tabLayout, tabPager, configStrategy);

            final ViewBinding binding8 = this.binding;
            Intrinsics.checkNotNull(binding8);
            final TabLayout styledTabLayout = ((HomeBinding) binding8).tabLayout;
            Intrinsics.checkNotNullExpressionValue(styledTabLayout, "binding.tabLayout");
            // Restyles tabs as they are selected, using colors from TabStyles.
            final TabStyleListener tabStyler = new TabStyleListener(styledTabLayout, TabStyles.colors());
            final ViewBinding binding9 = this.binding;
            Intrinsics.checkNotNull(binding9);
            ((HomeBinding) binding9).tabLayout.addOnTabSelectedListener(tabStyler);

            final TabLayoutMediator tabLayoutMediator = this.tabLayoutMediator;
            if (tabLayoutMediator != null) {
                // attach() needs the pager to have an adapter, which was set above; it builds one
                // tab per adapter item.
                tabLayoutMediator.attach();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
        throw null;
    }

    /**
     * Points the preview at this app's package. Both the apply button and a tap on the preview run
     * handleKeyboardClick, with true or false marking which one was used.
     */
    @Override
    public final void setupPreview() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final KeyboardPreviewView keyboardContainer = ((HomeBinding) binding).keyboardContainer;
        final String packageName = requireContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
        keyboardContainer.set(packageName);
        final ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        final RippleTextView applyV = ((HomeBinding) binding2).applyV;
        Intrinsics.checkNotNullExpressionValue(applyV, "binding.applyV");
        final class ApplyClickCallback extends Lambda implements Function1 {
            public ApplyClickCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((View) view, "it");
                HomeFragment.handleKeyboardClick(HomeFragment.this, true);
                return Unit.INSTANCE;
            }
        }
        ViewClicks.setOnClick(applyV, new ApplyClickCallback());
        final ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        final KeyboardPreviewView previewContainer = ((HomeBinding) binding3).keyboardContainer;
        Intrinsics.checkNotNullExpressionValue(previewContainer, "binding.KeyboardContainer");
        final class PreviewClickCallback extends Lambda implements Function1 {
            public PreviewClickCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((View) view, "it");
                HomeFragment.handleKeyboardClick(HomeFragment.this, false);
                return Unit.INSTANCE;
            }
        }
        ViewClicks.setOnClick(previewContainer, new PreviewClickCallback());
    }

    /**
     * Pauses or resumes the live preview, the same calls the app bar listener makes on collapse
     * and expand.
     */
    @Override
    public final void setPreviewActive(boolean isActive) {
        if (isActive) {
            final ViewBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ((HomeBinding) binding).keyboardContainer.resumePreview();
        } else {
            final ViewBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ((HomeBinding) binding2).keyboardContainer.pausePreview();
        }
    }

    /**
     * Opens the tryout screen for this package with the source "keyboard"; a null package name is
     * passed as an empty string.
     */
    public final void openTryoutKeyboard() {
        final TryoutKeyboardActivity.Companion tryoutCompanion = TryoutKeyboardActivity.companion;
        final FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        final String packageName = requireContext().getPackageName();
        startActivity(tryoutCompanion.newIntent(activity, packageName == null ? "" : packageName, "keyboard"));
    }

    public static final class HomeCompanion {
    }
}
