/*
 * Runs the screen where a user tries a keyboard theme in a text field while seeing preview,
 * activation and ad views. setUpContent reads the tryout type, package, source and target from
 * intent extras, then chooses between applying the theme through checkThemeState and showing the
 * preview. setUpObservers seeds the shared TryoutViewModel with the enabled flag and a timed title
 * row, and wires observers and the layout watcher. The nested IntentFactory encodes each theme
 * kind as a type number, and isTryoutMode gates keyboard container work on that type. Lifecycle
 * overrides resume and pause ads and the container, and onDestroy detaches the listeners that
 * earlier steps attached.
 */
package com.bralerix.ui.tryout;

import event.EventSender;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import keyboardstate.KeyboardEnabledChecker;

import device.DeviceFlags;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;

import databinding.TryoutBinding;

import org.greenrobot.eventbus.EventBus;

import observe.ActivityEventObserver;
import observe.ActivityObserver;

import common.ToastMessageObserver;

import tryout.LoadTryoutsAction;
import tryout.TryoutAdapter;
import tryout.TryoutViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import views.ViewUtils;

import uiutil.KeyboardHelper;
import uiutil.ScreenUtils;

import window.WindowHelper;

import kotlin.jvm.functions.Function0;

import click.ActionClickListener;

import ads.AdManager;
import ads.AdUnit;

import result.ActivityResultHandler;

import eventparams.EventParams;

import settings.AppSettings;

import tracking.ParamsFactory;

import appcontext.AppContextHolder;

import analytics.Analytics;

import theme.ThemeConfig;
import theme.ThemeManager;

import keyboardlayout.KeyboardLayoutObserver;

import themeitem.ThemeItem;
import defaulttheme.DefaultThemeInfo;
import keyboardtheme.KeyboardThemeInfo;
import customtheme.CustomThemeInfo;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class TryoutKeyboardActivity extends BindingActivity<TryoutBinding> {
    /**
     * Shared by the static newIntent and by Companion, so every intent to this screen is built by
     * the same type-mapping logic.
     */
    public static final IntentFactory factory = new IntentFactory();
    public static final Companion companion = new Companion();
    /**
     * Stays null until setUpObservers runs; onDestroy checks for null before unregistering it.
     */
    public KeyboardLayoutObserver layoutObserver;
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity is started.
     */
    public final ActivityResultLauncher<Intent> tryoutLauncher;
    /**
     * Creates the view model on first getValue, using this activity's store and default factory;
     * later calls return the same instance.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Defaults to 1, a tryout-mode type, when no intent is present or the extra is absent.
     */
    public int tryoutType = 1;
    /**
     * These three strings are never null: setUpContent replaces missing extras with "".
     */
    public String packageName = "";
    public String source = "";
    public String target = "";
    public final TryoutAdapter adapter = new TryoutAdapter();
    /**
     * Posted with a 200 ms delay by showPreview.
     */
    public final PreviewRunnable previewRunnable = new PreviewRunnable(this, 3);
    /**
     * onDestroy detaches this listener from the "native4" ad unit.
     */
    public final TryoutOidListener oidListener = new TryoutOidListener();
    /**
     * Added to the layout observer in setUpObservers; both callbacks currently do nothing.
     */
    public final KeyboardLayoutObserver.Callback layoutListener = new KeyboardLayoutObserver.Callback() {
        @Override
        public final void onKeyboardShown() {
        }

        @Override
        public final void onKeyboardHidden() {
        }
    };

    /**
     * Gives the analytics "name" value: "diy" and "keyboard" return themselves, "more_keyboard"
     * returns target, and any other source, including "", falls back to the toolbar's theme name.
     * Example: source "more_keyboard", target "abc" gives "abc".
     */
    public final String getDisplayName() {
        String str = this.source;
        // Each hash case is confirmed with equals, so a different string with the same hash falls
        // through to the fallback.
        switch (str.hashCode()) {
            case 99476:
                if (str.equals("diy")) {
                    return "diy";
                }
                break;
            case 503739367:
                if (str.equals("keyboard")) {
                    return "keyboard";
                }
                break;
            case -1240639087:
                if (str.equals("more_keyboard")) {
                    return this.target;
                }
                break;
        }
        return getBinding().toolBar.getThemeName();
    }

    /**
     * Uses the same branches as getDisplayName for the analytics "key" value, but falls back to
     * packageName instead of the toolbar name.
     */
    public final String getIdentifier() {
        String str = this.source;
        switch (str.hashCode()) {
            case 99476:
                if (str.equals("diy")) {
                    return "diy";
                }
                break;
            case 503739367:
                if (str.equals("keyboard")) {
                    return "keyboard";
                }
                break;
            case -1240639087:
                if (str.equals("more_keyboard")) {
                    return this.target;
                }
                break;
        }
        return this.packageName;
    }

    /**
     * Scoped to this activity's ViewModelStore, so the instance outlives configuration changes and
     * is shared by every caller here.
     */
    public final TryoutViewModel getViewModel() {
        return (TryoutViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public String getScreenName() {
        return "TryoutKeyboardActivity";
    }

    @Override
    public void onCreateSetup() {
        super.onCreateSetup();
        WindowHelper.apply(this);
    }

    @Override
    public TryoutBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view,
                R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            id = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adContainer != null) {
                id = R.id.bgIV;
                AppCompatImageView bgIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bgIV);
                if (bgIV != null) {
                    id = R.id.et_keyboard_try;
                    AppCompatEditText etKeyboardTry = (AppCompatEditText) ViewBindings.findChildViewById(view,
                            R.id.et_keyboard_try);
                    if (etKeyboardTry != null) {
                        id = R.id.flActivate;
                        FrameLayout flActivate = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flActivate);
                        if (flActivate != null) {
                            id = R.id.flPreview;
                            FrameLayout flPreview = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flPreview);
                            if (flPreview != null) {
                                id = R.id.inputView;
                                View inputView = ViewBindings.findChildViewById(view, R.id.inputView);
                                if (inputView != null) {
                                    id = R.id.ivEmojiAction;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view,
                                            R.id.ivEmojiAction) != null) {
                                        id = R.id.keyPopupTV;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                                            id = R.id.keyboardBackgroundIV;
                                            if ((ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.keyboardBackgroundIV) != null) {
                                                id = R.id.keyboardParent;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                        R.id.keyboardParent) != null) {
                                                    id = R.id.keyboardView;
                                                    if ((KeyboardView) ViewBindings.findChildViewById(view,
                                                            R.id.keyboardView) != null) {
                                                        id = R.id.moreOptionIV;
                                                        if ((ImageView) ViewBindings.findChildViewById(view,
                                                                R.id.moreOptionIV) != null) {
                                                            id = R.id.recyclerList;
                                                            RecyclerView recyclerList = (RecyclerView) ViewBindings
                                                                    .findChildViewById(view, R.id.recyclerList);
                                                            if (recyclerList != null) {
                                                                // The layout root must be a ConstraintLayout; it is
                                                                // passed twice, as the binding root and as its
                                                                // rootLayout field.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                id = R.id.stickerIV;
                                                                if ((ImageView) ViewBindings.findChildViewById(view,
                                                                        R.id.stickerIV) != null) {
                                                                    id = R.id.stripeView;
                                                                    FrameLayout stripeView = (FrameLayout) ViewBindings
                                                                            .findChildViewById(view, R.id.stripeView);
                                                                    if (stripeView != null) {
                                                                        id = R.id.toolBar;
                                                                        TryToolBarLayout toolBar = (TryToolBarLayout) ViewBindings
                                                                                .findChildViewById(view, R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            id = R.id.tvActivate;
                                                                            AppCompatTextView tvActivate = (AppCompatTextView) ViewBindings
                                                                                    .findChildViewById(view, R.id.tvActivate);
                                                                            if (tvActivate != null) {
                                                                                return new TryoutBinding(rootLayout,
                                                                                        keyboardContainer, adContainer,
                                                                                        bgIV, etKeyboardTry, flActivate,
                                                                                        flPreview, inputView, recyclerList,
                                                                                        rootLayout, stripeView, toolBar,
                                                                                        tvActivate);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id names the view that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setUpObservers() {
        TryoutViewModel viewModel = getViewModel();
        viewModel.status.setValue(KeyboardEnabledChecker.isEnabled(this));
        ArrayList<Multiple> list = new ArrayList<>(2);
        // Uses a 24-hour pattern in the default locale and time zone; for example, quarter past
        // nine in the evening gives "21:15".
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        list.add(new TryoutKeyboardTitle(0, currentTime));
        viewModel.items.setValue(list);
        ConstraintLayout rootLayout = getBinding().rootLayout;
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // The screen height is used as the reference for measuring the root view's visible area.
        KeyboardLayoutObserver observer = this.layoutObserver = new KeyboardLayoutObserver(rootLayout, screenHeight);
        observer.callbacks.add(this.layoutListener);
        getViewModel().status.observe(this, new ActivityObserver(this, 5));
        getViewModel().event.observe(this, new ActivityEventObserver(this, 7));
        getViewModel().message.observe(this, ToastMessageObserver.INSTANCE);
        FrameLayout adContainer = getBinding().adContainer;
        AdManager adManager = AdManager.INSTANCE;
        // The banner is shown first and then resumed for this activity.
        adManager.show(adContainer, "max_banner", null, this);
        adManager.resume(this, "max_banner", null);
    }

    @Override
    public void setUpContent() {
        Intent intent = getIntent();
        if (intent != null) {
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String packageNameExtra = intent.getStringExtra("key_package_name");
            if (packageNameExtra == null) {
                packageNameExtra = "";
            }
            this.packageName = packageNameExtra;
            String sourceExtra = intent.getStringExtra("key_source");
            if (sourceExtra == null) {
                sourceExtra = "";
            }
            this.source = sourceExtra;
            String targetExtra = intent.getStringExtra("key_target");
            if (targetExtra == null) {
                targetExtra = "";
            }
            this.target = targetExtra;
        }
        if (isTryoutMode()) {
            getBinding().keyboardContainer.set(this.packageName);
        }
        RecyclerView recyclerView = getBinding().recyclerList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTryoutsAction(this, null));
        getBinding().toolBar.setThemePackage(this.packageName);
        // With a package set, a theme that is not yet the current one goes through
        // checkThemeState, which applies it; the current one shows the preview while the keyboard
        // is disabled. With no package, the preview is always checked.
        if (!(this.packageName.length() == 0)) {
            // Truth table: enabled and available does nothing; not enabled but available checks
            // the preview; not available runs checkThemeState whatever the enabled flag is.
            boolean enabled = KeyboardEnabledChecker.isEnabled(this);
            boolean available = ThemeManager.Holder.INSTANCE.isThemeAvailable(this.packageName);
            if (!enabled || !available) {
                if (!available) {
                    checkThemeState();
                } else {
                    checkAndShowPreview();
                }
            }
        } else {
            checkAndShowPreview();
        }
        // Closing through the toolbar goes through the overridden finish, which also closes the
        // "apply" ad.
        getBinding().toolBar.setNavigationListener(new NavigationCloseAction());
        getBinding().tvActivate.setOnClickListener(new ActionClickListener(this, 3));
        // Type 15 comes from createIntentForTheme when the config is not one of the four known
        // kinds, including null. It logs its own event with the activity context and returns
        // before the page-show event.
        if (this.tryoutType == 15) {
            Context context = App.getContext();
            Analytics.logEvent(this, "check_out_activity_layout", "check_out_activity_layout_kb_open", ParamsFactory.createParams(context));
            return;
        }
        // Sends "n" as a decimal string of the keyboard count, so a count of 2 becomes "2".
        EventParams.Builder params = ParamsFactory.createParams(App.getContext());
        String displayName = getDisplayName();
        params.put("name", displayName);
        String identifier = getIdentifier();
        params.put("key", identifier);
        params.put("n", String.valueOf(AppSettings.getKeyboardCount(this)));
        params.put("source", this.source);
        // Logged with the app-wide context from AppContextHolder, unlike the type-15 event above.
        Analytics.logEvent(AppContextHolder.getInstance().getContext(), "theme_apply_page", "show", params);
    }

    /**
     * Runs as the toolbar's navigation callback: it cleans up keyboard state before finishing, and
     * returns Unit because Function0 requires a value.
     */
    public final class NavigationCloseAction extends Lambda implements Function0 {
        public NavigationCloseAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            KeyboardHelper.cleanup(TryoutKeyboardActivity.this);
            TryoutKeyboardActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    /**
     * Tries four lookups in order and stops at the first non-null result: by package, findTheme, a
     * linear scan of getThemes, then the default-theme lookup. A hit is applied and installed
     * becomes TRUE. If all four miss, nothing is applied and installed becomes FALSE.
     */
    public final void checkThemeState() {
        TryoutViewModel viewModel = getViewModel();
        String pkg = this.packageName;
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        ThemeConfig themeByPackage = themeManager.getThemeByPackage(pkg);
        if (themeByPackage == null) {
            themeByPackage = themeManager.findTheme(pkg);
        }
        if (themeByPackage == null) {
            Iterator iterator = themeManager.getThemes().iterator();
            // walks the themes up to the first one with this package and keeps it
            while (iterator.hasNext() && themeByPackage == null) {
                ThemeItem item = (ThemeItem) iterator.next();
                // Objects.equals lets a null item packageName match a null pkg without throwing.
                if (Objects.equals(item.packageName, pkg)) {
                    themeByPackage = item;
                }
            }
        }
        if (themeByPackage == null) {
            themeByPackage = ThemeManager.Holder.INSTANCE.findDefaultTheme(pkg);
        }
        if (themeByPackage == null) {
            viewModel.installed.setValue(Boolean.FALSE);
        } else {
            ThemeManager.Holder.INSTANCE.applyTheme(themeByPackage);
            viewModel.installed.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void finish() {
        AdUnit ad2 = AdManager.INSTANCE.getAd("apply");
        if (ad2 != null) {
            ad2.close(this);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        TryoutOidListener tryoutOidListener = this.oidListener;
        AdUnit ad2 = AdManager.INSTANCE.getAd("native4");
        if (ad2 != null) {
            ad2.removeListener(tryoutOidListener);
        }
        KeyboardLayoutObserver keyboardLayoutObserver = this.layoutObserver;
        if (keyboardLayoutObserver != null) {
            keyboardLayoutObserver.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutObserver);
        }
        EventSender.send(23, null, EventBus.getDefault());
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        if (!KeyboardEnabledChecker.isEnabled(this) && !KeyboardHelper.isInputShown(this, getBinding().etKeyboardTry)) {
            showPreview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.INSTANCE.resume(this, "native4", null);
        AdManager.INSTANCE.resume(this, "apply", null);
        if (isTryoutMode()) {
            getBinding().keyboardContainer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isTryoutMode()) {
            getBinding().keyboardContainer.pause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DeviceFlags.setActive(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        DeviceFlags.setActive(false);
    }

    /**
     * Both fields are final and set here at construction, before any lifecycle callback runs.
     */
    public TryoutKeyboardActivity() {
        this.tryoutLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TryoutViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
    }

    /**
     * Passes a null config, so createIntentForTheme takes its fallback branch: type 15, empty
     * package and empty source.
     */
    public static final Intent newIntent(Context context) {
        return factory.createIntentForTheme(context, "", null);
    }

    /**
     * True only for type 1 (createIntentForPackage) and type 3 (createPreviewIntent); types 4, 5
     * and 15 skip the keyboard container.
     */
    public final boolean isTryoutMode() {
        int type = this.tryoutType;
        return type == 1 || type == 3;
    }

    public static final class IntentFactory {
        public final Intent createIntentForPackage(Context context, String packageName, String source) {
            Intent intent = createBaseIntent(context, 1, source);
            intent.putExtra("key_package_name", packageName);
            return intent;
        }

        /**
         * Maps config kinds to types: ThemeItem gives 4, DefaultThemeInfo gives 1 with its
         * package, KeyboardThemeInfo gives 3, CustomThemeInfo gives 5, and anything else,
         * including null, gives 15 with an empty package.
         */
        public final Intent createIntentForTheme(Context context, String source, ThemeConfig themeConfig) {
            Intent intent;
            if (themeConfig instanceof ThemeItem) {
                intent = createBaseIntent(context, 4, source);
            } else if (themeConfig instanceof DefaultThemeInfo) {
                return createIntentForPackage(context, ((DefaultThemeInfo) themeConfig).packageName, source);
            } else {
                if (themeConfig instanceof KeyboardThemeInfo) {
                    return createPreviewIntent(context, ((KeyboardThemeInfo) themeConfig).packageName, source);
                }
                if (themeConfig instanceof CustomThemeInfo) {
                    intent = createBaseIntent(context, 5, source);
                } else {
                    intent = new Intent(context, TryoutKeyboardActivity.class);
                    intent.putExtra("key_tryout_type", 15);
                    intent.putExtra("key_package_name", "");
                    intent.putExtra("key_source", source);
                    return intent;
                }
            }
            // Only the ThemeItem and CustomThemeInfo branches reach here; the others return early
            // with their own package extra.
            intent.putExtra("key_package_name", themeConfig.packageName);
            return intent;
        }

        /**
         * Sets no package extra; each caller adds one, or setUpContent falls back to "".
         */
        public final Intent createBaseIntent(Context context, int type, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", type);
            intent.putExtra("key_source", source);
            return intent;
        }

        public final Intent createPreviewIntent(Context context, String packageName, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }
    }

    /**
     * Always builds a type-1 (tryout mode) intent for the given package.
     */
    public static final class Companion {
        public final Intent newIntent(Context context, String packageName, String source) {
            return factory.createIntentForPackage(context, packageName, source);
        }
    }

    /**
     * The preview is skipped while the soft keyboard is showing for the test field.
     */
    public final void checkAndShowPreview() {
        if (!KeyboardHelper.isInputShown(this, getBinding().etKeyboardTry)) {
            showPreview();
        }
    }

    /**
     * Hides the preview frame and activate text right away and runs previewRunnable 200 ms later.
     * Each call posts the runnable again, and this method removes no earlier posts.
     */
    public final void showPreview() {
        FrameLayout previewFrame = getBinding().flPreview;
        ViewUtils.hide(previewFrame);
        AppCompatTextView activateText = getBinding().tvActivate;
        ViewUtils.hide(activateText);
        getBinding().etKeyboardTry.postDelayed(this.previewRunnable, 200L);
    }
}
