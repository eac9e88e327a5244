/*
 * Shows one theme's detail screen and drives downloading and applying it. readIntentExtras takes
 * the theme key and package from the launching intent into ThemeDetailViewModel and starts a load
 * coroutine. setupViews registers a local receiver for download broadcasts, binds observers to the
 * view model's LiveData and wires the close, action and download buttons. Download progress and
 * status broadcasts for the current downloadKey are written back into the view model, whose
 * observers then update the views. When themeDetailsType is 1 (setup mode), the screen shows fixed
 * keyboard-setup content. In that mode the action button and back key lead to keyboard setup or
 * the try-out keyboard instead of a download.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.cool.girl.style.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import keyboardsetup.KeyboardSetupChecker;

import ads.AdHolder;
import ads.PrivacyDialogs;

import listeners.ApplyClickListener;

import app.theme.detail.ActivityResultHandler;
import app.theme.detail.DownloadStatus;
import app.theme.detail.FragmentResultHandler;
import themedetail.PackViewModel;
import app.theme.detail.ThemeDetailViewModel;
import themedetail.ThemeLoadCoroutine;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import launcher.ActivityLauncher;

import databinding.ThemeDetailBinding;

import org.greenrobot.eventbus.EventBus;

import observers.ApplyDoneObserver;
import observers.ButtonStateObserver;
import observers.DownloadDoneObserver;
import observers.LoadingObserver;
import observers.ProgressObserver;

import livedata.ApplyFailObserver;
import livedata.ThemeObserver;

import views.ViewUtils;

import clicks.ClickUtils;

import event.EventSender;


import appcontext.AppContextHolder;

import guide.SetupBundles;

import eventparams.EventParams;

import downloads.DownloadTracker;

import analytics.Analytics;

import thememanager.ThemeChangeCallback;
import theme.ThemeManager;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ThemeDetailActivity extends BindingActivity {
    /**
     * Shared builder for launch intents. The static createIntent(Context, Theme, String) also goes
     * through its createBaseIntent, so every intent made here carries "key_source".
     */
    public static final IntentFactory intentFactory = new IntentFactory();
    /**
     * Registered with the application's LocalBroadcastManager in setupViews and unregistered with
     * the same manager in onDestroy. It only sees the two pack-theme download actions added to the
     * filter there.
     */
    public final BroadcastReceiver downloadReceiver;
    /**
     * Used by onActionClicked to start keyboard setup. Results are delivered to
     * ActivityResultHandler.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Set from the "theme_details_type" extra in readIntentExtras and defaults to 0. Only the
     * value 1 turns on setup mode (see isSetupMode).
     */
    public int themeDetailsType;
    /**
     * Resolved on first getValue from this activity's ViewModelStore and default factory, so the
     * same instance is returned for every later call on this store.
     */
    public final ViewModelLazy themeViewModel;
    /**
     * Built the same way as themeViewModel, from its own store and factory providers, and read
     * through getPackViewModel.
     */
    public final ViewModelLazy packViewModel;

    @Override
    public String getPageName() {
        return "ThemeDetailActivity";
    }

    /**
     * Only creates the lazy holders, the result launcher and the receiver. No view model is built
     * until getThemeViewModel or getPackViewModel is first called.
     */
    public ThemeDetailActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        this.themeViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
        PackViewModelFactoryProvider packFactoryProvider = new PackViewModelFactoryProvider(this);
        this.packViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PackViewModel.class), new PackViewModelStoreProvider(this), packFactoryProvider);
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it runs during construction and not in a click handler.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…        }\n        }\n    }");
        this.resultLauncher = launcher;
        this.downloadReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Uses the activity's destroyed flag to drop broadcasts that still arrive after
                // destruction, so they never touch the view model.
                if (ThemeDetailActivity.this.destroyed) {
                    return;
                }
                ThemeDetailViewModel viewModel = ThemeDetailActivity.this.getThemeViewModel();
                Objects.requireNonNull(viewModel);
                if (intent != null) {
                    String action = intent.getAction();
                    // Only broadcasts whose "url" extra equals the view model's downloadKey are
                    // handled, so other themes' downloads don't move this screen. TextUtils.equals
                    // also counts two nulls as equal, so a null key matches a broadcast with no
                    // "url" extra.
                    if (TextUtils.equals(intent.getStringExtra("url"), viewModel.downloadKey)) {
                        if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                            // A missing "progress" extra yields -1, and that value is passed to
                            // progressLiveData unchanged.
                            int progress = intent.getIntExtra("progress", -1);
                            viewModel.progressLiveData.setValue(progress);
                        } else if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                            // A missing "status" extra yields -1. That matches neither branch
                            // below but still reaches updateButtonState.
                            int status = intent.getIntExtra("status", -1);
                            boolean showTip = intent.getBooleanExtra("show_tip", false);
                            // STATUS_INSTALLED notifies the theme manager's callback, if set, and posts
                            // bus event 46. Status 3 marks apply done only when "show_tip" is
                            // true. Every status change refreshes the button state.
                            if (status == PackThemeDownloadService.STATUS_INSTALLED) {
                                ThemeChangeCallback themeCallback = ThemeManager.Holder.ThemeManager.callback;
                                if (themeCallback != null) {
                                    themeCallback.notifyChanged(null);
                                }
                                EventSender.sendEvent(46, null, EventBus.getDefault());
                            } else if (status == 3 && showTip) {
                                viewModel.applyDoneLiveData.setValue(Boolean.TRUE);
                            }
                            viewModel.updateButtonState();
                        }
                    }
                }
            }
        };
    }

    // Shared click handler of the action and download buttons.
    public static final void onActionClicked(ThemeDetailActivity activity) {
        // In setup mode no download ever starts. If the keyboard still needs setup,
        // SetupKeyboardActivity is opened through resultLauncher with the setup bundle under
        // "extra_bundle". Otherwise the try-out keyboard opens at once, and this activity
        // finishes.
        if (activity.isSetupMode()) {
            if (KeyboardSetupChecker.needsSetup(activity)) {
                Bundle bundle = SetupBundles.createSetupBundle();
                Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", bundle);
                ActivityLauncher.launch(activity.resultLauncher, intent);
            } else {
                activity.startTryoutKeyboard();
            }
            return;
        }
        // With no button state posted yet, the value is null and the click does nothing.
        DownloadStatus status = activity.getThemeViewModel().buttonState.getValue();
        if (status == null) {
            return;
        }
        // APPLIED and APPLY open the try-out keyboard, DOWNLOAD and FREE start the download.
        if (status == DownloadStatus.APPLIED || status == DownloadStatus.APPLY) {
            activity.startTryoutWithType("dialog");
            return;
        }
        // Any state other than APPLIED, APPLY, DOWNLOAD or FREE ignores the click.
        if (status != DownloadStatus.DOWNLOAD && status != DownloadStatus.FREE) {
            return;
        }
        if (activity.isSetupMode()) {
            activity.startTryoutKeyboard();
            return;
        }
        ThemeDetailViewModel viewModel = activity.getThemeViewModel();
        String downloadKey = viewModel.downloadKey;
        // The download only starts when downloadKey is non-null and non-blank and themePkg is
        // non-blank. For example, a themePkg of "" makes the click do nothing, with no error
        // shown.
        if (downloadKey != null && !StringsKt.isBlank(downloadKey) && !StringsKt.isBlank(viewModel.themePkg)) {
            // The steps run in this order: mark the download as started in the view model, record
            // the package in DownloadTracker, start PackThemeDownloadService with the key and
            // package, then report the "download" analytics event.
            viewModel.downloadStarted.setValue(Boolean.TRUE);
            DownloadTracker.getInstance().markDownloading(viewModel.themePkg);
            Context context = AppContextHolder.getInstance().getContext();
            PackThemeDownloadService.startDownload(context, viewModel.downloadKey, viewModel.themePkg);
            Context reportContext = AppContextHolder.getInstance().getContext();
            Context appContext = App.getContext();
            EventParams.Builder params = EventParams.create(appContext);
            // When no Theme has been loaded, the event reports "name" and "key" as empty strings
            // instead of null.
            Theme theme = viewModel.theme.getValue();
            String name = theme != null ? theme.name : null;
            params.put("name", name == null ? "" : name);
            String pkgName = theme != null ? theme.pkg_name : null;
            params.put("key", pkgName == null ? "" : pkgName);
            params.put("source", viewModel.source);
            Analytics.report(reportContext, "theme_detail_page", "download", params);
        }
    }

    @Override
    public final void readIntentExtras() {
        // With no intent, everything up to the ad step is skipped, so themeDetailsType stays 0 and
        // nothing is loaded.
        Intent intent = getIntent();
        if (intent != null) {
            // Must be assigned before isSetupMode is read on the next lines, because that check
            // reads this field.
            this.themeDetailsType = intent.getIntExtra("theme_details_type", 0);
            ThemeDetailViewModel viewModel = getThemeViewModel();
            boolean setupMode = isSetupMode();
            Objects.requireNonNull(viewModel);
            Item item = (Item) intent.getParcelableExtra("key_item");
            Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            String sourceExtra = intent.getStringExtra("key_source");
            // A missing "key_source" is stored as "". startTryoutWithType later passes this to
            // checkNotNullParameter.
            viewModel.source = sourceExtra == null ? "" : sourceExtra;
            String key;
            String pkgName;
            // The theme is looked up in this order: a serialized Theme first, then a parcelable
            // Item, then the plain "key" and "package_name" extras. Each null field becomes "", so
            // later isBlank calls never see null.
            if (theme != null) {
                key = theme.key;
                if (key == null) {
                    key = "";
                }
                pkgName = theme.pkg_name;
                if (pkgName == null) {
                    pkgName = "";
                }
            } else if (item != null) {
                key = item.key;
                if (key == null) {
                    key = "";
                }
                pkgName = item.pkgName;
                if (pkgName == null) {
                    pkgName = "";
                }
            } else {
                key = intent.getStringExtra("key");
                if (key == null) {
                    key = "";
                }
                pkgName = intent.getStringExtra("package_name");
                if (pkgName == null) {
                    pkgName = "";
                }
            }
            // Only the package is stored on the view model. The key is used just below to choose
            // the branch and is handed to the load coroutine.
            viewModel.themePkg = pkgName;
            // The "key_for_vip" extra, defaulting to false, is stored as the view model's
            // autoApply flag.
            viewModel.autoApply = intent.getBooleanExtra("key_for_vip", false);
            Designer designer = (Designer) intent.getParcelableExtra("key_designer");
            // There are three outcomes. Setup mode reports the show with no item and loads
            // nothing. A blank key sets loading to true without starting a load. Otherwise the
            // show is reported with the item, which is null when a Theme or plain extras were
            // used, and ThemeLoadCoroutine runs in viewModelScope, so it is cancelled when the
            // view model is cleared.
            if (setupMode) {
                viewModel.reportShow(null);
            } else if (StringsKt.isBlank(key)) {
                viewModel.loading.setValue(Boolean.TRUE);
            } else {
                viewModel.reportShow(item);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeLoadCoroutine(viewModel, key, null));
            }
        }
        // The "splash" ad is shown only outside setup mode, and only when PrivacyDialogs returns
        // one.
        if (!isSetupMode()) {
            AdHolder splashAd = PrivacyDialogs.instance.getAd("splash");
            if (splashAd != null) {
                splashAd.showIn(this);
            }
        }
        ((ThemeDetailBinding) getBinding()).pbDownloadPercent.setProgress(0);
        ((ThemeDetailBinding) getBinding()).tvDownloadPercent.setText("0%");
        // The bar is reset to 0 and the text to "0%" before it is hidden, so a new download starts
        // from zero and never shows a leftover percentage.
        AppCompatTextView downloadPercentText = ((ThemeDetailBinding) getBinding()).tvDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(downloadPercentText, "binding.tvDownloadPercent");
        ViewUtils.hide(downloadPercentText);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The window background and the transparent status bar are set up before super.onCreate.
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent_50);
        // setStatusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(bundle);
        // Portrait is requested here only below API 26. From API 26 on, this method requests
        // no orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // After super.onCreate, the decor view's background is set to fully transparent.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void setupViews() {
        // The filter holds exactly the two actions that downloadReceiver handles.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        // Registered on the application context's LocalBroadcastManager, the same one onDestroy
        // unregisters from, so the receiver gets only in-process broadcasts.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.downloadReceiver, filter);
        // Fragment results sent under "request_code_download" go to FragmentResultHandler, scoped
        // to this activity's lifecycle.
        getSupportFragmentManager().setFragmentResultListener("request_code_download", this, new FragmentResultHandler(this));
        FrameLayout adContainer = ((ThemeDetailBinding) getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        PrivacyDialogs adManager = PrivacyDialogs.instance;
        // The "native_banner" ad is loaded into adContainer and then shown.
        adManager.loadAd(adContainer, "native_banner", null, this);
        adManager.showAd(this, "native_banner", null);
        // Each observer is tied to this activity's lifecycle, so view updates stop once it is
        // destroyed.
        getThemeViewModel().applyFail.observe(this, new ApplyFailObserver(this, 8));
        getThemeViewModel().theme.observe(this, new ThemeObserver(this, 7));
        getThemeViewModel().loadingState.observe(this, new LoadingObserver(this, 5));
        getThemeViewModel().buttonState.observe(this, new ButtonStateObserver(this, 4));
        getThemeViewModel().progress.observe(this, new ProgressObserver(this, 4));
        getThemeViewModel().applyDone.observe(this, new ApplyDoneObserver(this, 4));
        getThemeViewModel().downloadDone.observe(this, new DownloadDoneObserver(this, 6));
        ((ThemeDetailBinding) getBinding()).closeIV.setOnClickListener(new ApplyClickListener(this, 5));
        AppCompatTextView vipActionTV = ((ThemeDetailBinding) getBinding()).tvAction;
        Intrinsics.checkNotNullExpressionValue(vipActionTV, "binding.tvAction");
        // The action text and the download icon share onActionClicked, so which button shows only
        // changes the look, not the behaviour.
        vipActionTV.setOnClickListener(new ClickUtils.ClickListenerWrapper(view -> {
            onActionClicked(this);
            return Unit.INSTANCE;
        }));
        AppCompatImageView downloadButton = ((ThemeDetailBinding) getBinding()).tvDownload;
        Intrinsics.checkNotNullExpressionValue(downloadButton, "binding.tvDownload");
        downloadButton.setOnClickListener(new ClickUtils.ClickListenerWrapper(view -> {
            onActionClicked(this);
            return Unit.INSTANCE;
        }));
        // Setup mode replaces the theme content with fixed content: notification icon, keyboard
        // preview, app name and the setup title. It shows the download icon in its active
        // drawable, hides the action text and hides both progress views.
        if (isSetupMode()) {
            ((ThemeDetailBinding) getBinding()).iconIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notif));
            ((ThemeDetailBinding) getBinding()).promotionIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keyboard_preview));
            ((ThemeDetailBinding) getBinding()).nameTV.setText(getString(com.kika.modulesystem.R.string.app_name));
            AppCompatTextView descText = ((ThemeDetailBinding) getBinding()).descTV;
            descText.setText(getString(R.string.kb_setup_title_theme_name, getString(R.string.ime_name)));
            descText.setVisibility(View.VISIBLE);
            ((ThemeDetailBinding) getBinding()).tvDownload.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_theme_download_active));
            AppCompatImageView actionDownloadIv = ((ThemeDetailBinding) getBinding()).tvDownload;
            Intrinsics.checkNotNullExpressionValue(actionDownloadIv, "binding.tvDownload");
            actionDownloadIv.setVisibility(View.VISIBLE);
            AppCompatTextView actionTV = ((ThemeDetailBinding) getBinding()).tvAction;
            Intrinsics.checkNotNullExpressionValue(actionTV, "binding.tvAction");
            ViewUtils.hide(actionTV);
            hideDownloadProgress();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The "native" ad is requested again on every resume, not just on first show.
        PrivacyDialogs.instance.showAd(this, "native", null);
    }

    @Override
    public final void onDestroy() {
        // Unregistered before super.onDestroy, from the same LocalBroadcastManager used in
        // setupViews.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Inflated with no parent, and the root is cast to ConstraintLayout when the binding is
        // built.
        View rootView = getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
        // missingId always holds the id being checked, so the first missing view names the error.
        // For example, with adContainer present but closeIV absent, missingId is R.id.closeIV when
        // the exception is thrown.
        int missingId = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.closeIV;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
            if (closeIcon != null) {
                missingId = R.id.contentLayout;
                // contentLayout must exist, but it is not passed to ThemeDetailBinding.
                if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                    missingId = R.id.descTV;
                    AppCompatTextView descText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.descTV);
                    if (descText != null) {
                        missingId = R.id.iconIV;
                        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iconIV);
                        if (iconView != null) {
                            missingId = R.id.ivDownloadComplete;
                            AppCompatImageView downloadCompleteView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivDownloadComplete);
                            if (downloadCompleteView != null) {
                                missingId = R.id.loadingBar;
                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingBar);
                                if (loadingBar != null) {
                                    missingId = R.id.nameTV;
                                    AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameTV);
                                    if (nameText != null) {
                                        missingId = R.id.pbDownloadPercent;
                                        ProgressBar downloadPercentBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pbDownloadPercent);
                                        if (downloadPercentBar != null) {
                                            missingId = R.id.promotionIV;
                                            AppCompatImageView promotionView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.promotionIV);
                                            if (promotionView != null) {
                                                missingId = R.id.tvAction;
                                                AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAction);
                                                if (actionText != null) {
                                                    missingId = R.id.tvDownload;
                                                    AppCompatImageView downloadView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tvDownload);
                                                    if (downloadView != null) {
                                                        missingId = R.id.tvDownloadPercent;
                                                        AppCompatTextView downloadPercentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDownloadPercent);
                                                        if (downloadPercentText != null) {
                                                            return new ThemeDetailBinding((ConstraintLayout) rootView, adContainer, closeIcon, descText, iconView, downloadCompleteView, loadingBar, nameText, downloadPercentBar, promotionView, actionText, downloadView, downloadPercentText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views was not found. The exception message carries
        // that view's resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opens TryoutKeyboardActivity with try-out type 3 and this theme's package and source. It
     * then reports the apply with the given type and finishes this screen, so back from the
     * try-out does not return here.
     */
    public final void startTryoutWithType(String type) {
        String themePkg = getThemeViewModel().themePkg;
        String source = getThemeViewModel().source;
        // Throws if the view model's themePkg or source is null. readIntentExtras sets both to
        // non-null values whenever an intent was present.
        Intrinsics.checkNotNullParameter(themePkg, "themePackageName");
        Intrinsics.checkNotNullParameter(source, "source");
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", themePkg);
        intent.putExtra("key_source", source);
        startActivity(intent);
        ThemeDetailViewModel viewModel = getThemeViewModel();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        viewModel.reportApply(applicationContext, type, isSetupMode());
        finish();
    }

    /**
     * Setup-mode try-out: type 1, source "keyboard" and this app's own package name in place of a
     * theme package, with a null package name replaced by "". It reports "dialog" and finishes.
     */
    public final void startTryoutKeyboard() {
        String packageName = getPackageName();
        String safePackageName = packageName == null ? "" : packageName;
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", safePackageName);
        startActivity(intent);
        ThemeDetailViewModel viewModel = getThemeViewModel();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        viewModel.reportApply(applicationContext, "dialog", isSetupMode());
        finish();
    }

    /**
     * Only themeDetailsType 1 counts as setup mode. The default of 0 and any other value mean the
     * normal theme detail.
     */
    public final boolean isSetupMode() {
        return this.themeDetailsType == 1;
    }

    public final PackViewModel getPackViewModel() {
        return (PackViewModel) this.packViewModel.getValue();
    }

    public final ThemeDetailViewModel getThemeViewModel() {
        return (ThemeDetailViewModel) this.themeViewModel.getValue();
    }

    /**
     * Hides both the percentage bar and the percentage text. Setup mode calls it from setupViews.
     */
    public final void hideDownloadProgress() {
        ProgressBar downloadPercentBar = ((ThemeDetailBinding) getBinding()).pbDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(downloadPercentBar, "binding.pbDownloadPercent");
        ViewUtils.hide(downloadPercentBar);
        AppCompatTextView downloadPercentText = ((ThemeDetailBinding) getBinding()).tvDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(downloadPercentText, "binding.tvDownloadPercent");
        ViewUtils.hide(downloadPercentText);
    }

    @Override
    public final void onBackPressed() {
        // In setup mode back opens the try-out keyboard, and startTryoutKeyboard finishes this
        // activity.
        if (isSetupMode()) {
            startTryoutKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    public static final class IntentFactory {
        /**
         * Builds an intent for a catalogue Item and adds the category name, position and preview
         * hint extras. readIntentExtras uses a Theme extra ahead of this Item if both are present.
         */
        public final Intent createIntent(Context context, Item item, String source, String categoryName, int position, String previewHint) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(item, "item");
            Intent intent = createBaseIntent(context, source);
            intent.putExtra("key_item", item);
            intent.putExtra("key_category_name", categoryName);
            intent.putExtra("key_postion", position);
            intent.putExtra("key_preview_hint", previewHint);
            return intent;
        }

        /**
         * Every launch intent targets ThemeDetailActivity and carries the referrer as
         * "key_source", which readIntentExtras reads back as the view model's source.
         */
        public final Intent createBaseIntent(Context context, String referrer) {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("key_source", referrer);
            return intent;
        }
    }

    /**
     * Puts the whole Theme under "key_theme", which readIntentExtras checks before "key_item".
     */
    public static final Intent createIntent(Context context, Theme theme, String source) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intent intent = intentFactory.createBaseIntent(context, source);
        intent.putExtra("key_theme", theme);
        return intent;
    }
}
