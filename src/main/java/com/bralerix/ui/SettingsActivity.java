/*
 * Builds the settings screen in code: switches for sound, split mode and one-hand mode, then a
 * volume bar. Each control starts from ThemeUtil's current value and writes every change straight
 * back, so there is no separate save step.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.ikeyboard.theme.cool.girl.style.R;

import services.ServiceLocator;
import services.ServiceType;
import settings.ThemeUtil;

public final class SettingsActivity extends BaseActivity {
    private LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_settings);
        // Requires the locator's setting service to be a ThemeUtil, or the cast throws.
        ThemeUtil settings = (ThemeUtil) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        addSwitch(R.string.settings_sound, settings.getSoundOn(), (b, on) -> settings.setSoundOn(on));
        addSwitch(R.string.settings_split, settings.isSplitMode(), (b, on) -> settings.setSplitMode(on));
        addSwitch(R.string.settings_one_hand, ThemeUtil.isOneHandMode(), (b, on) -> ThemeUtil.setOneHandMode(on));
        SeekBar volume = new SeekBar(this);
        // Volume is a 0–1 float shown on a 0–100 bar, e.g. 0.35 shows as 35, and the listener
        // divides back, so 35 stores 0.35.
        volume.setProgress(Math.round(settings.getSoundVolume() * 100));
        // Attached after setProgress, so showing the stored volume does not write it again.
        volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                settings.setSoundVolume(progress / 100f);
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        root.addView(volume);
        setContentView(root);
    }

    /**
     * Appends to root in call order, which sets the order on screen; setChecked comes before the
     * listener, so the starting value is not echoed back.
     */
    private void addSwitch(int text, boolean on, CompoundButton.OnCheckedChangeListener listener) {
        SwitchCompat view = new SwitchCompat(this);
        view.setText(text);
        view.setChecked(on);
        view.setOnCheckedChangeListener(listener);
        root.addView(view);
    }
}
