package com.android.inputmethod.latin.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.cool.girl.style.R;

import keyboardsetup.KeyboardSetupChecker;

/**
 * Keyboard setup: step 1 opens the system's input settings to enable this keyboard, step 2 the
 * input method picker to choose it. Returns RESULT_OK once it is enabled and picked.
 */
public final class SetupKeyboardActivity extends AppCompatActivity {

    public static final Companion companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_keyboard_activity);
        ((TextView) findViewById(R.id.tvSetupTitle)).setText(getString(R.string.kb_setup_title_theme_name, getString(R.string.ime_name)));
        findViewById(R.id.tvSetupEnable).setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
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
        // The picker is a dialog over this screen: its choice is read when focus comes back.
        if (hasFocus) {
            checkSetup();
        }
    }

    private void checkSetup() {
        if (isFinishing()) {
            return;
        }
        boolean enabled = KeyboardSetupChecker.isEnabled(this);
        if (enabled && KeyboardSetupChecker.isPicked(this)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        findViewById(R.id.tvSetupEnable).setEnabled(!enabled);
        findViewById(R.id.tvSetupPick).setEnabled(enabled);
    }

    public static final class Companion {

        private Companion() {
        }

        /** extras: the "extra_bundle" (name, key, source) of the screen that asks for setup. */
        public final Intent newIntent(Context context, Bundle extras) {
            Intent intent = new Intent(context, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", extras);
            return intent;
        }
    }
}
