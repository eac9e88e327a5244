/*
 * Walks the user through enabling this keyboard in system settings and then picking it as the
 * current input method. Each resume or regained window focus re-checks both steps: when both are
 * done it logs completion, returns RESULT_OK and finishes; otherwise it enables only the button
 * for the step still pending. The analytics bundle arrives under extra_bundle, put there by
 * Companion.newIntent.
 */
package com.android.inputmethod.latin.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.cool.girl.style.R;

import analytics.Analytics;
import keyboardsetup.KeyboardSetupChecker;

public final class SetupKeyboardActivity extends AppCompatActivity {

    public static final Companion companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_keyboard_activity);
        Analytics.send("keyboard_setup", "show", "event", getIntent().getBundleExtra("extra_bundle"));
        ((TextView) findViewById(R.id.tvSetupTitle)).setText(getString(R.string.kb_setup_title_theme_name, getString(R.string.ime_name)));
        findViewById(R.id.tvSetupEnable).setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
            // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        });
        findViewById(R.id.tvSetupPick).setOnClickListener(v ->
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker());
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkSetup();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can return without a resume, as when the input method picker dialog closes, so the
        // check runs here too.
        if (hasFocus) {
            checkSetup();
        }
    }

    private void checkSetup() {
        // Both callbacks can fire back to back; this stops a second completion log and finish once
        // finishing has begun.
        if (isFinishing()) {
            return;
        }
        boolean enabled = KeyboardSetupChecker.isEnabled(this);
        if (enabled && KeyboardSetupChecker.isPicked(this)) {
            Analytics.send("keyboard_setup", "done", "event", getIntent().getBundleExtra("extra_bundle"));
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Enable stays clickable until the keyboard is enabled; pick becomes clickable only after
        // that.
        findViewById(R.id.tvSetupEnable).setEnabled(!enabled);
        findViewById(R.id.tvSetupPick).setEnabled(enabled);
    }

    public static final class Companion {

        private Companion() {
        }

        public final Intent newIntent(Context context, Bundle extras) {
            Intent intent = new Intent(context, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", extras);
            return intent;
        }
    }
}
