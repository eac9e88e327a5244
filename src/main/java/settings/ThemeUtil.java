/*
 * Reads and writes keyboard sound, one-hand and split settings in the preference file from
 * PrefUtils, and reports whether the screen is large. Some accessors are static and others need an
 * instance, though all use the same file.
 */
package settings;

import android.content.res.Configuration;

import appcontext.AppContextHolder;
import prefs.PrefReader;
import prefs.PrefUtils;

public final class ThemeUtil {
    public static final String KEY_SELECTED_SOUND = "pref_selected_sound";
    public static final String KEY_ONE_HAND = "pref_one_hand_mode";
    public static final String KEY_SPLIT = "pref_split_mode";
    public static final String KEY_SOUND_ON = "pref_sound_on";
    public static final String KEY_SOUND_VOLUME = "pref_sound_volume";
    public static final float DEFAULT_VOLUME = 0.5f;

    public static String getSelectedSound(String defValue) {
        return PrefReader.getString(KEY_SELECTED_SOUND, defValue);
    }

    public static void setSelectedSound(String name) {
        PrefUtils.putString(KEY_SELECTED_SOUND, name);
    }

    public static boolean isOneHandMode() {
        return PrefUtils.getBoolean(KEY_ONE_HAND, false);
    }

    public static void setOneHandMode(boolean on) {
        PrefUtils.putBoolean(KEY_ONE_HAND, on);
    }

    public static boolean isLargeScreen() {
        Configuration config = AppContextHolder.getInstance().getContext().getResources().getConfiguration();
        // A smallest width of 600 dp or more counts as large, so the result does not change with
        // orientation.
        return config.smallestScreenWidthDp >= 600;
    }

    public boolean isSplitMode() {
        return PrefUtils.getBoolean(KEY_SPLIT, false);
    }

    public void setSplitMode(boolean on) {
        PrefUtils.putBoolean(KEY_SPLIT, on);
    }

    public boolean getSoundOn() {
        // Sound counts as on until it is turned off.
        return PrefUtils.getBoolean(KEY_SOUND_ON, true);
    }

    public void setSoundOn(boolean on) {
        PrefUtils.putBoolean(KEY_SOUND_ON, on);
    }

    public float getSoundVolume() {
        return PrefUtils.prefs().getFloat(KEY_SOUND_VOLUME, DEFAULT_VOLUME);
    }

    public void setSoundVolume(float volume) {
        PrefUtils.prefs().edit().putFloat(KEY_SOUND_VOLUME, volume).apply();
    }

    public float getKeyVolume() {
        // Muted sound yields 0; otherwise the stored volume is returned, which is 0.5 until set.
        return getSoundOn() ? getSoundVolume() : 0f;
    }
}
