/*
 * Previews a user-built keyboard theme, saves it once the general_rewarded ad pays out, then lets
 * the user apply it. onCreate builds a ThemePreviewHolder, restyles its key views, subscribes
 * observers to the view model's LiveData and starts the native and rewarded ads loading. Taps on
 * the ad area or the preview go to onUnlockClick, which shows the rewarded ad while the action
 * state is PURCHASE. Its onRewarded callback saves the theme through ThemeManager, stores the
 * result in viewModel.savedTheme and moves the action state to APPLY. The apply button then either
 * launches keyboard setup through the result launcher or applies that saved theme.
 */
package com.bralerix.themecreator

import diysave.DiyThemeSaveViewModel
import diysave.ThemeSaveAction
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import previewholder.ThemePreviewHolder
import base.BindingActivity
import previewaction.OnPreviewAction
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.cool.girl.style.R
import com.bralerix.event.app.EventLogger
import com.bralerix.plugin.manager.App
import ads.PrivacyDialogs
import keysound.SoundManager
import app.sound.SoundPlayer
import viewmodelfactory.ThemeViewModelFactory
import keyboardsetup.KeyboardChecker
import launch.LauncherHelper
import adlistener.RewardAdListener
import eventparams.params
import databinding.ActivityDiyThemeSaveBinding
import creator.SaveResultCallback
import creator.ThemeEventTracker
import creator.ThemeObservers
import creator.ToastObserver
import diyobservers.PurchaseObserver
import diyobservers.ActionStateObserver
import diyobservers.SaveStateObserver
import diyobservers.VisibilityObserver
import pageobservers.AdStateObserver
import pageobservers.ErrorToastObserver
import pageobservers.ToastStateObserver
import pageobservers.ProgressStateObserver
import pageobservers.DialogStateObserver
import loadobservers.ThemeLoadObserver
import settings.ThemeUtil
import services.ServiceLocator
import services.ServiceType
import views.ViewUtils
import navigation.ThemeNavigator
import analytics.Analytics
import theme.ThemeManager

class DiyThemeSaveActivity : BindingActivity<ActivityDiyThemeSaveBinding>(), View.OnClickListener,
    ThemePreviewHolder.ThemeEffectListener {

    // ===== Preview =====
    lateinit var mPreviewHolder: ThemePreviewHolder

    // ===== ViewModel =====
    val viewModel: DiyThemeSaveViewModel by ViewModelLazy(
        DiyThemeSaveViewModel::class,
        ViewModelStoreSupplier(this),
        { ThemeViewModelFactory(intent, 1) }
    )

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED; results of the keyboard setup screen launched from the apply
     * button are handled by SaveResultCallback.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SaveResultCallback(this))

    override fun inflateBinding(): ActivityDiyThemeSaveBinding {
        return ActivityDiyThemeSaveBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String = "DiyThemeSaveActivity"

    // ===== Lifecycle =====

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivDiyThemeSaveClose.setOnClickListener(this)
        binding.bgAdView.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.tvDiyThemeSaveApply.setOnClickListener(this)
        binding.themePreviewLayout.setOnClickListener(this)

        // This activity is passed as the ThemeEffectListener and wrapped in an OnPreviewAction;
        // the holder's panel is hidden right after, so only the keyboard preview shows.
        mPreviewHolder = ThemePreviewHolder(
            binding.themePreview.root,
            binding.fabKeyboardPreviewSwitch,
            this,
            OnPreviewAction(this, 1)
        )
        mPreviewHolder.panel.root.visibility = View.GONE

        // Only the key and fade animators run here; blur and opacity are stopped, matching the
        // empty onBlurChanged and onOpacityChanged callbacks below.
        mPreviewHolder.keyAnimator.start()
        mPreviewHolder.fadeAnimator.start()

        mPreviewHolder.blurAnimator.stop()
        mPreviewHolder.opacityAnimator.stop()

        // keep margin, clear default background
        val keyMargin =
            resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        // Plain keys, function keys and the space bar get keyMargin on both sides, while edge keys
        // get double on their outer side only: with keyMargin of 4 px, a left key ends with
        // leftMargin 8 px and its right margin untouched. Params that are not MarginLayoutParams
        // are left as they are.
        mPreviewHolder.keys.forEach {
            val lp = it.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.leftMargin = keyMargin
                lp.rightMargin = keyMargin
            }
            // Reassigning layoutParams makes the view request a new layout; editing the object in
            // place would not.
            it.layoutParams = lp
        }
        mPreviewHolder.functionKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val lp = it.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.leftMargin = keyMargin
                lp.rightMargin = keyMargin
            }
            it.layoutParams = lp
        }
        mPreviewHolder.space.apply {
            val lp = layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.leftMargin = keyMargin
                lp.rightMargin = keyMargin
            }
            layoutParams = lp
        }
        mPreviewHolder.leftKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val lp = it.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.leftMargin = keyMargin * 2
            }
            it.layoutParams = lp
        }
        mPreviewHolder.rightKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val lp = it.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.rightMargin = keyMargin * 2
            }
            it.layoutParams = lp
        }
        mPreviewHolder.bottomKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val lp = it.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.bottomMargin = keyMargin * 2
            }
            it.layoutParams = lp
        }

        // Observers
        viewModel.loadState.observe(this, ThemeObservers.onChanged)
        // Each observer is bound to this activity as LifecycleOwner, so it gets updates only while
        // the activity is started and is dropped on destroy.
        viewModel.actionState.observe(this, ActionStateObserver(this, 2))
        viewModel.previewState.observe(this, ThemeLoadObserver(this, 1))
        viewModel.adState.observe(this, AdStateObserver(this, 2))
        viewModel.errorState.observe(this, ErrorToastObserver(this, 2))
        viewModel.progressState.observe(this, ProgressStateObserver(this, 2))
        viewModel.dialogState.observe(this, DialogStateObserver(this, 3))
        viewModel.toastState.observe(this, ToastStateObserver(this, 2))
        viewModel.purchaseState.observe(this, PurchaseObserver(this, 1))
        viewModel.successState.observe(this, ToastObserver(this, 1))
        viewModel.shareState.observe(this, ToastObserver(this, 0))

        viewModel.themeReady.observe(this, VisibilityObserver(this, 1))
        viewModel.saveState.observe(this, SaveStateObserver(this, 1))

        val adHolder = binding.adContainer
        // The native3 slot is shown in adContainer at once and then loaded again with no callback;
        // the splash ad is shown only if getAd already returns one.
        PrivacyDialogs.showNative(adHolder, "native3", null, this)
        // 预加载不需要回调
        PrivacyDialogs.loadAd(this, "native3", null)

        PrivacyDialogs.getAd("splash")?.show(this)

        // ===== Ads =====
        PrivacyDialogs.getAd("general_rewarded")?.addListener(adListener)
        // The listener is attached before the load request and removed in onDestroy, so reward and
        // failure events reach this activity only while it exists.
        PrivacyDialogs.loadAd(this, "general_rewarded", null)
        // The same payload-plus-logEvent pair under diy_finish_page records show, unlock_click and
        // apply_click.
        val payload = App.getContext().params()
        Analytics.logEvent(applicationContext, "diy_finish_page", "show", payload)
    }

    override fun onDestroy() {
        // Detaching here stops the ad object returned by getAd from calling into a destroyed
        // activity through adListener.
        PrivacyDialogs.getAd("general_rewarded")?.removeListener(adListener)
        super.onDestroy()
    }

    // ===== UI / Util =====

    override fun onBackPressed() {
        // Back behaves like the close button: the view model is released before the activity
        // finishes.
        viewModel.release()
        finish()
    }

    /**
     * Picks the unlock label when the rewarded ad is ready and the loading image otherwise, hiding
     * the other one; bgAdView is shown in both cases. Returns early on a finishing page so no
     * views change. Called from onFailed and when a tap finds no showable ad.
     */
    fun updateAdViews() {
        if (isFinishing) {
            return
        }
        val view = if (PrivacyDialogs.getAd("general_rewarded")?.isReady(null) == true) {
            ViewUtils.hide(binding.loadingIV)
            ViewUtils.show(binding.bgAdView)
            binding.tvAdUnlock
        } else {
            ViewUtils.hide(binding.tvAdUnlock)
            ViewUtils.show(binding.bgAdView)
            binding.loadingIV
        }
        ViewUtils.show(view)
    }

    fun onUnlockClick() {
        // With no action state set, taps do nothing; any state other than PURCHASE, such as APPLY
        // after a reward, also returns, so repeat taps after saving are ignored.
        val actionState = viewModel.actionState.value ?: return
        when (actionState) {
            ThemeSaveAction.PURCHASE -> {
                // 展示激励视频广告
                val ad = PrivacyDialogs.getAd("general_rewarded")
                // When the ad cannot be shown, a new load is requested and the views switch to the
                // loading state; the click is logged in both cases.
                if (ad != null && ad.canShow(null)) {
                    PrivacyDialogs.getAd("general_rewarded")?.show(this)
                } else {
                    PrivacyDialogs.loadAd(this, "general_rewarded", null)
                    updateAdViews()
                }
                val payload = App.getContext().params()
                Analytics.logEvent(applicationContext, "diy_finish_page", "unlock_click", payload)
            }

            else -> return
        }
    }

    // ===== Ads =====

    private val adListener = object : RewardAdListener() {
        // Runs when the rewarded ad pays out. With a non-null theme it sets up sound, saves and
        // commits the theme and logs the save; in every case it ends by setting the action state
        // to APPLY.
        override fun onRewarded(oid: String) {
            super.onRewarded(oid)
            // 创建并保存主题
            val viewModel = this@DiyThemeSaveActivity.viewModel
            val customTheme = viewModel.theme
            if (customTheme != null) {
                // 启用音频
                if (customTheme.sound != null) {
                    val sound = SoundManager.create(customTheme.sound)
                    val settings = ServiceLocator.get(ServiceType.SERVICE_SETTING) as ThemeUtil
                    if (sound != null) {
                        sound.volume = settings.soundVolume
                        SoundPlayer.getInstance().setSound(customTheme.sound)
                        settings.soundOn = true
                    } else {
                        SoundPlayer.getInstance().setSound(null)
                        settings.soundOn = false
                    }
                }
                // savedTheme is stored before the state moves to APPLY, so the apply button finds
                // it; the manager's cache is cleared after commit and the custom theme is marked
                // saved.
                val themeManager = ThemeManager.instance
                val savedTheme = themeManager.saveTheme(customTheme)
                viewModel.savedTheme = savedTheme
                themeManager.commit()
                themeManager.cache.clear()
                customTheme.isSaved = true

                App.getInstance()
                val extra = EventLogger.Extra()
                // The event's url falls back to own_pic when ThemeEventTracker.source is null.
                extra.bundle.putString("url", ThemeEventTracker.source ?: "own_pic")
                EventLogger.log("theme_customized_save", "success", "item", extra)

                val buttonEffect = customTheme.buttonEffect
                if (buttonEffect != null && buttonEffect.type != 0) {
                    val id = buttonEffect.id
                    val bundle = Bundle().apply {
                        putString("pkgName", App.getContext().packageName)
                        putString("themeVersion", "20180126")
                        putString("button_effect_id", id.toString())
                    }
                }
            }
            viewModel._actionState.value = ThemeSaveAction.APPLY
        }

        override fun onFailed(oid: String) {
            // A failed ad refreshes the buttons so the user sees the loading or unlock state
            // again.
            updateAdViews()
        }
    }

    // ===== Click =====

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_diy_theme_save_close -> {
                viewModel.release()
                finish()
            }

            // The ad background, the unlock label and the preview area all lead to onUnlockClick.
            R.id.bgAdView, R.id.tvAdUnlock -> {
                onUnlockClick()
            }

            R.id.tv_diy_theme_save_apply -> {
                // 如果键盘没有开启，开启键盘
                if (KeyboardChecker.needsSetup(this)) {
                    // Keyboard setup is launched through launcher, so its result goes to
                    // SaveResultCallback instead of applying the theme here.
                    val bundle = Bundle(3)
                    bundle.putString("name", "diy")
                    bundle.putString("key", "diy")
                    bundle.putString("source", "diy")
                    val intent = Intent(this, SetupKeyboardActivity::class.java)
                    intent.putExtra("extra_bundle", bundle)
                    LauncherHelper.launch(launcher, intent)
                } else {
                    // 应用主题
                    val viewModel = this.viewModel
                    // Nothing is applied while savedTheme is null, as before a reward; isApplying
                    // is set only after applyTheme returns, and the click is logged either way.
                    val savedTheme = viewModel.savedTheme
                    if (savedTheme != null) {
                        ThemeManager.instance.applyTheme(savedTheme)
                        viewModel.isApplying.value = true
                    }
                    val payload = App.getContext().params()
                    Analytics.logEvent(applicationContext, "diy_finish_page", "apply_click", payload)
                }
            }

            R.id.theme_preview_layout -> {
                onUnlockClick()
            }
        }
    }

    // ================= Theme effect =================
    override fun onOpacityChanged(progress: Float, fromUser: Boolean) {

    }

    /**
     * Blur, text colour and sound changes from the preview, like opacity above, are ignored on
     * this page.
     */
    override fun onBlurChanged(progress: Int) {

    }

    override fun onTextColorChanged(color: Int) {

    }

    override fun onSoundChanged() {

    }

    /**
     * Setup asked for from the preview is handed to ThemeNavigator rather than to the launcher
     * used by the apply button.
     */
    override fun onSetupKeyboard() {
        ThemeNavigator.openKeyboardSetup(this)
    }
}
