/*
 * Dialog fragment that shows theme download progress, with a completion icon, an action button and
 * an ad slot. It builds its view binding by hand. initViews resets the widgets to a zero-percent,
 * in-progress state. initObservers then attaches observers to three LiveData fields of a
 * PackViewModel and wires the action button and the ad. The view model is taken from the
 * activity's ViewModelStore with the activity's default factory, so the dialog shares one
 * PackViewModel instance with its activity and with any fragment scoped the same way. Tapping the
 * action posts a fragment result and dismisses the dialog.
 */
package app.theme.detail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.cool.girl.style.R;

import ads.AdManager;

import base.BindingDialogFragment;

import click.FunctionClickListener;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import databinding.DownloadProgressDialogFragmentBinding;

import events.EventObserver;

import kotlin.jvm.internal.Reflection;
import views.ViewUtils;

import listeners.IndexedClickListener;

import observers.IndexedObserver;
import observers.KeyedObserver;

import themedetail.PackViewModel;

public final class DownloadProgressDialog extends BindingDialogFragment<DownloadProgressDialogFragmentBinding> {

    public static final Companion Companion = new Companion();
    /**
     * The value is resolved on the first getValue, which must happen after the fragment is
     * attached, because both lambdas call requireActivity and it throws otherwise.
     */
    public final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(this,
                    Reflection.getOrCreateKotlinClass(PackViewModel.class),
                    () -> {
                        FragmentActivity requireActivity = requireActivity();
                        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                        return viewModelStore;
                    }, () -> {
                        FragmentActivity requireActivity = requireActivity();
                        return requireActivity.getDefaultViewModelProviderFactory();
                    });

    /**
     * Looks up each required child in a fixed order. i always holds the id being looked up, so
     * when a lookup returns null the thrown exception names the first missing view. The root is
     * cast to LinearLayout, so the layout's root must be one.
     */
    @Override
    public DownloadProgressDialogFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = getLayoutInflater().inflate(
                R.layout.download_progress_dialog_fragment, container, false);
        int i = R.id.adContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.ivDownloadComplete;
            AppCompatImageView appCompatImageView =
                    (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatImageView != null) {
                i = R.id.loadingBar;
                ProgressBar progressBar =
                        (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                if (progressBar != null) {
                    i = R.id.pbDownloadPercent;
                    ProgressBar progressBar2 =
                            (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                    if (progressBar2 != null) {
                        i = R.id.tvAction;
                        AppCompatTextView appCompatTextView =
                                (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatTextView != null) {
                            i = R.id.tvDownloadPercent;
                            AppCompatTextView appCompatTextView2 =
                                    (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                            if (appCompatTextView2 != null) {
                                i = R.id.viewBlocking;
                                View findChildViewById =
                                        ViewBindings.findChildViewById(inflate, i);
                                if (findChildViewById != null) {
                                    return new DownloadProgressDialogFragmentBinding((LinearLayout) inflate, frameLayout,
                                            appCompatImageView, progressBar, progressBar2,
                                            appCompatTextView, appCompatTextView2,
                                            findChildViewById);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + inflate.getResources().getResourceName(i));
    }

    /**
     * Needs the view binding and the view lifecycle, so it must run once the view exists. The
     * observers are tied to getViewLifecycleOwner and stop receiving values when the view is
     * destroyed. Each observer class is built with this dialog and an int argument.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initObservers() {
        getViewModel().applyState.observe(getViewLifecycleOwner(),
                new EventObserver(this, 4));
        getViewModel().downloadProgress.observe(getViewLifecycleOwner(),
                new IndexedObserver(this, 6));
        getViewModel().dialogShown.observe(getViewLifecycleOwner(),
                new KeyedObserver(this, 7));

        AppCompatTextView tvAction = viewBinding.tvAction;
        // Tapping the action hands "apply theme" back to the host and closes the dialog.
        tvAction.setOnClickListener(new FunctionClickListener(view -> {
            FragmentKt.setFragmentResult(this, "request_code_download",
                    BundleKt.bundleOf(new Pair<>("result_code_result", "apply_theme")));
            dismiss();
            return Unit.INSTANCE;
        }));
        // Shows an ad in adContainer for the "native5" key, then asks the ad manager to load for
        // the same key with the activity.
        FrameLayout adContainer = viewBinding.adContainer;
        FragmentActivity activity = requireActivity();
        AdManager adManager = AdManager.INSTANCE;
        adManager.showAd(adContainer, "native5", null, activity);
        adManager.loadAd(activity, "native5", null);
    }

    /**
     * Puts the dialog in its starting state: the completion icon and the action are hidden, both
     * progress indicators are shown, and the percent bar and text read 0 and "0%".
     */
    @Override
    public void initViews() {
        AppCompatImageView ivDownloadComplete = viewBinding.ivDownloadComplete;
        ViewUtils.hide(ivDownloadComplete);
        ProgressBar loadingBar = viewBinding.loadingBar;
        ViewUtils.show(loadingBar);
        AppCompatTextView tvAction = viewBinding.tvAction;
        ViewUtils.hide(tvAction);
        viewBinding.pbDownloadPercent.setProgress(0);
        viewBinding.tvDownloadPercent.setText("0%");
        ProgressBar pbDownloadPercent = viewBinding.pbDownloadPercent;
        ViewUtils.show(pbDownloadPercent);
        AppCompatTextView tvDownloadPercent = viewBinding.tvDownloadPercent;
        ViewUtils.show(tvDownloadPercent);
        viewBinding.viewBlocking.setOnClickListener(new IndexedClickListener(this, 3));
    }

    /**
     * Casts the lazy's value; the first call fetches or creates the activity-scoped model.
     */
    public PackViewModel getViewModel() {
        return (PackViewModel) viewModel.getValue();
    }

    /**
     * Has no members, and the private constructor leaves the static Companion field as its only
     * instance.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
