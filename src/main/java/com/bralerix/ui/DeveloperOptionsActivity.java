/*
 * Shows one switch bound to the "pref_developer_options" preference. It starts from the stored
 * value, false when unset, and every toggle writes the new value at once.
 */
package com.bralerix.ui;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import prefs.PrefUtils;

public final class DeveloperOptionsActivity extends BaseActivity {
    public static final String TAG = "DeveloperOptionsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Developer Options");
        SwitchCompat view = new SwitchCompat(this);
        view.setText("Developer Options");
        view.setChecked(PrefUtils.getBoolean("pref_developer_options", false));
        // The listener is added after setChecked, so the initial state is not written back.
        view.setOnCheckedChangeListener((b, on) -> PrefUtils.putBoolean("pref_developer_options", on));
        setContentView(view);
    }
}
