/*
 * Builds the keyboard layout menu with four choices (normal, split, one-handed and floating) and
 * switches the keyboard between them. The constructor colors the labels and tints the icons with
 * the theme's suggestion color. It hides the split choice when split is unsupported and marks the
 * current mode by activating its group and showing that mode's selection marker. A click clears
 * all activation, activates the tapped group, turns off the other modes it finds on, turns on the
 * chosen one and logs the choice. Most click paths end in release, which drops the group
 * references and closes the menu and layout boards. After release, a click only calls release
 * again.
 */
package app.keyboard.menu;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.event.app.EventReporter;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import java.util.Objects;

import base.MenuHolder;
import floating.FloatType;
import floatboard.FloatBoardManager;
import floatprefs.FloatPrefs;
import floatstate.FloatState;
import input.InputBoardModule;
import layout.KeyboardLayoutHelper;
import services.ServiceLocator;
import services.ServiceType;
import features.FeatureManager;
import settings.ThemeUtil;
import theme.ThemeManager;
import util.DisplayUtils;

public final class LayoutMenuHolder extends MenuHolder implements View.OnClickListener {
    public Context context;
    public LatinIME ime;
    public ViewGroup normalGroup;
    public ViewGroup splitGroup;
    public ViewGroup oneHandGroup;
    public ViewGroup floatGroup;
    public AppCompatTextView normalText;
    public AppCompatTextView splitText;
    public AppCompatTextView oneHandText;
    public AppCompatTextView floatText;
    public AppCompatImageView normalImg;
    public AppCompatImageView splitImg;
    public AppCompatImageView oneHandImg;
    public AppCompatImageView floatImg;
    /**
     * Read once in the constructor. When false, the split choice is hidden and split is never
     * marked as the current mode.
     */
    public boolean splitEnabled;
    /**
     * Theme suggestion color used for the labels and, through setTintedIcon, for the icons.
     */
    public int textColor;

    public LayoutMenuHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.ime = LatinIME.instance;
        // The root view is cast to SettingsLinearLayout, so any other root type throws
        // ClassCastException here.
        SettingsLinearLayout settingsLinearLayout = (SettingsLinearLayout) view;
        // The normal group's id comes from the androidx core R class, and onClick matches on that
        // same id.
        this.normalGroup = (ViewGroup) settingsLinearLayout.findViewById(androidx.core.R.id.normal);
        this.splitGroup = (ViewGroup) settingsLinearLayout.findViewById(R.id.split);
        this.oneHandGroup = (ViewGroup) settingsLinearLayout.findViewById(R.id.one_hand);
        this.floatGroup = (ViewGroup) settingsLinearLayout.findViewById(R.id.fl_float);
        this.normalText = (AppCompatTextView) settingsLinearLayout.findViewById(R.id.normal_text);
        this.splitText = (AppCompatTextView) settingsLinearLayout.findViewById(R.id.split_text);
        this.oneHandText = (AppCompatTextView) settingsLinearLayout.findViewById(R.id.one_hand_text);
        this.floatText = (AppCompatTextView) settingsLinearLayout.findViewById(R.id.float_text);
        this.normalImg = (AppCompatImageView) settingsLinearLayout.findViewById(R.id.normal_img);
        this.splitImg = (AppCompatImageView) settingsLinearLayout.findViewById(R.id.split_img);
        this.oneHandImg = (AppCompatImageView) settingsLinearLayout.findViewById(R.id.one_hand_img);
        this.floatImg = (AppCompatImageView) settingsLinearLayout.findViewById(R.id.float_img);
        // All four groups share this holder as their listener; onClick tells them apart by view
        // id.
        this.normalGroup.setOnClickListener(this);
        this.splitGroup.setOnClickListener(this);
        this.oneHandGroup.setOnClickListener(this);
        this.floatGroup.setOnClickListener(this);
        this.splitEnabled = FeatureManager.isSplitSupported();
        // Must be set before the setTintedIcon calls below, which multiply each icon by this
        // color.
        this.textColor = ThemeManager.Holder.INSTANCE.getThemeColor("colorSuggested", 0);
        this.normalText.setTextColor(this.textColor);
        this.splitText.setTextColor(this.textColor);
        this.oneHandText.setTextColor(this.textColor);
        this.floatText.setTextColor(this.textColor);
        setTintedIcon(this.normalImg, R.drawable.menu_layout_normal);
        setTintedIcon(this.splitImg, R.drawable.menu_layout_slip);
        setTintedIcon(this.oneHandImg, R.drawable.menu_layout_one_hand);
        setTintedIcon(this.floatImg, R.drawable.menu_layout_float);

        ThemeUtil themeUtil = (ThemeUtil) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        // Every group starts inactive so that only the one chosen by the mode check below ends up
        // activated.
        this.normalGroup.setActivated(false);
        this.splitGroup.setActivated(false);
        this.oneHandGroup.setActivated(false);
        this.floatGroup.setActivated(false);
        if (!this.splitEnabled) {
            this.splitGroup.setVisibility(View.GONE);
        }
        // Marker margin is 35dp on large screens and 12dp otherwise, converted to pixels.
        int markerMargin = DisplayUtils.dpToPx(this.context, ThemeUtil.isLargeScreen() ? 35.0f : 12.0f);
        int id;
        // One-handed takes priority. Split counts only when it is both supported and on. Otherwise
        // floating is checked, then normal. E.g. with one-hand off, split supported but off, and
        // the keyboard floating, the float group and float marker are chosen.
        if (ThemeUtil.isOneHandMode()) {
            this.oneHandGroup.setActivated(true);
            id = R.id.one_hand_selected;
        } else if (!this.splitEnabled || !themeUtil.isSplitMode()) {
            if (FloatState.isFloating()) {
                this.floatGroup.setActivated(true);
                id = R.id.float_selected;
            } else {
                this.normalGroup.setActivated(true);
                id = R.id.normal_selected;
            }
        } else {
            this.splitGroup.setActivated(true);
            id = R.id.split_selected;
        }
        // Only the chosen mode's marker is changed here: it gets equal margins on all four sides
        // and is made visible.
        View marker = settingsLinearLayout.findViewById(id);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) marker.getLayoutParams();
        marginLayoutParams.setMargins(markerMargin, markerMargin, markerMargin, markerMargin);
        marker.setLayoutParams(marginLayoutParams);
        marker.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View view) {
        ThemeUtil themeUtil;
        // Without a context nothing is switched; the boards are just closed.
        if (this.context == null) {
            release();
            return;
        }
        // Null groups mean release already ran, so the click only closes the boards again.
        if (this.normalGroup != null && this.splitGroup != null && this.oneHandGroup != null && this.floatGroup != null) {
            this.normalGroup.setActivated(false);
            this.splitGroup.setActivated(false);
            this.oneHandGroup.setActivated(false);
            this.floatGroup.setActivated(false);
            // One-hand state is read before any change, so the branches below know whether they
            // have to undo it.
            boolean isOneHand = ThemeUtil.isOneHandMode();
            // The tapped group is activated before the switch, even on paths that return early.
            view.setActivated(true);
            themeUtil = (ThemeUtil) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
            switch (view.getId()) {
                case R.id.fl_float:
                    // Already floating: returns without calling release, so the boards are left as
                    // they are.
                    if (FloatState.isFloating()) {
                        return;
                    }
                    // Split and one-hand are turned off before floating starts; the layout is
                    // reloaded only when split was on.
                    if (themeUtil.isSplitMode()) {
                        themeUtil.setSplitMode(false);
                        KeyboardLayoutHelper.reload();
                    }
                    if (isOneHand) {
                        ThemeUtil.setOneHandMode(false);
                    }
                    FloatBoardManager.getInstance().setFloating(true);
                    EventReporter.logEvent(this.ime, "keyboard_menu_layout", "float", "item");
                    break;
                case androidx.core.R.id.normal:
                    EventReporter.logEvent(this.ime, "keyboard_menu_layout", "normal", "item");
                    Objects.requireNonNull(FloatBoardManager.getInstance());
                    // With the float keyboard preference set, only floating is turned off, and the
                    // method returns without release.
                    if (FloatPrefs.isFloatKeyboard()) {
                        FloatBoardManager.getInstance().setFloating(false);
                        return;
                    } else {
                        // Leaving one-hand: the flag is cleared first, then the input view is
                        // reloaded and the input board shown, and the board module is told to exit
                        // one-hand.
                        if (isOneHand) {
                            ThemeUtil.setOneHandMode(false);
                            LatinIME.instance.switcher.reloadInputView();
                            FeatureManager.showBoard(FloatType.BOARD_INPUT, null);
                            InputBoardModule inputModule = (InputBoardModule) FeatureManager.getBoardModule(FloatType.BOARD_INPUT);
                            if (inputModule != null) {
                                inputModule.exitOneHand();
                            }
                        }
                        // Split is turned off with a layout reload and a keyboard controller
                        // refresh.
                        if (themeUtil.isSplitMode()) {
                            themeUtil.setSplitMode(false);
                            KeyboardLayoutHelper.reload();
                            FeatureManager.getKeyboardController().refresh();
                        }
                        break;
                    }
                case R.id.one_hand:
                    // Tapping one-handed while already in it returns at once, without release.
                    if (isOneHand) {
                        return;
                    }
                    EventReporter.logEvent(this.ime, "keyboard_menu_layout", "one_hand", "item");
                    Objects.requireNonNull(FloatBoardManager.getInstance());
                    // With the float preference set, one-hand is set on and floating turned off,
                    // and the method returns without release.
                    if (FloatPrefs.isFloatKeyboard()) {
                        ThemeUtil.setOneHandMode(true);
                        FloatBoardManager.getInstance().setFloating(false);
                        return;
                    } else {
                        // Split is dropped before one-hand is set. The input view is then reloaded
                        // and shown, and the board module enters one-hand.
                        if (themeUtil.isSplitMode()) {
                            themeUtil.setSplitMode(false);
                            KeyboardLayoutHelper.reload();
                        }
                        ThemeUtil.setOneHandMode(true);
                        LatinIME.instance.switcher.reloadInputView();
                        FeatureManager.showBoard(FloatType.BOARD_INPUT, null);
                        InputBoardModule oneHandModule = (InputBoardModule) FeatureManager.getBoardModule(FloatType.BOARD_INPUT);
                        if (oneHandModule != null) {
                            oneHandModule.enterOneHand();
                        }
                        break;
                    }
                case R.id.split:
                    // Already split: nothing changes and the click goes on to release.
                    if (themeUtil.isSplitMode()) {
                        break;
                    } else {
                        if (FloatState.isFloating()) {
                            FloatBoardManager.getInstance().setFloating(false);
                        }
                        // Here the input view is reloaded and shown before the one-hand flag is
                        // cleared, the reverse of the order in the normal branch.
                        if (isOneHand) {
                            LatinIME.instance.switcher.reloadInputView();
                            FeatureManager.showBoard(FloatType.BOARD_INPUT, null);
                            ThemeUtil.setOneHandMode(Boolean.FALSE);
                            InputBoardModule splitModule = (InputBoardModule) FeatureManager.getBoardModule(FloatType.BOARD_INPUT);
                            if (splitModule != null) {
                                splitModule.exitOneHand();
                            }
                        }
                        // Split is set, then the layout is reloaded and the controller refreshed.
                        themeUtil.setSplitMode(true);
                        KeyboardLayoutHelper.reload();
                        FeatureManager.getKeyboardController().refresh();
                        EventReporter.logEvent(this.ime, "keyboard_menu_layout", "split", "item");
                        break;
                    }
            }
            release();
            return;
        }
        release();
    }

    /**
     * Nulls the groups so that later clicks take the closing path, then closes the menu board and
     * the layout board.
     */
    public final void release() {
        this.normalGroup = null;
        this.splitGroup = null;
        this.oneHandGroup = null;
        this.floatGroup = null;
        FeatureManager.closeBoard(FloatType.BOARD_MENU);
        FeatureManager.closeBoard(FloatType.BOARD_LAYOUT);
    }

    /**
     * Loads the drawable with no theme and multiplies it by textColor. A null view or a missing
     * drawable leaves the icon unchanged.
     */
    public final void setTintedIcon(AppCompatImageView imageView, int drawableId) {
        if (imageView != null) {
            Drawable drawable = ResourcesCompat.getDrawable(this.context.getResources(), drawableId, null);
            if (drawable != null) {
                drawable.setColorFilter(this.textColor, PorterDuff.Mode.MULTIPLY);
                imageView.setImageDrawable(drawable);
            }
        }
    }

}
