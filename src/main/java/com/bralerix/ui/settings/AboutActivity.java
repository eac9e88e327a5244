/*
 * Shows the about screen with a toolbar, a version label, rating, update, version and privacy
 * rows, and an extra developer options row added in code when a stored preference turns it on. The
 * activity itself is the click listener for these rows and dispatches on the view id. The rating
 * and update rows open the store and are logged as click events, the version row counts rapid
 * taps, and the privacy row opens a browser page. The tap counter is shared between onClick and a
 * delayed reset task posted on the handler, and onStop cancels any reset still pending.
 */
package com.bralerix.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import listeners.ResetRunnable;

import listener.NavigationListener;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;

import config.PrivacyState;

import helper.StoreHelper;
import helper.ThemeHelper;

import tools.Utils;

import util.DeviceInfo;
import prefs.PrefUtils;

public class AboutActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * Value the tap counter starts from, and the value it goes back to after the tenth tap.
     */
    public static final int INITIAL_CLICK_COUNT = 0;
    /**
     * Counts taps on the version row in the current burst; onClick compares it with 9, so the
     * values 0 through 8 mean the burst is still building.
     */
    public int clickCount = INITIAL_CLICK_COUNT;
    public LinearLayoutCompat containerLayout;
    /**
     * No-argument Handler, bound to the looper of the thread that builds the activity; it is used
     * only to delay the counter reset.
     */
    public final Handler handler = new Handler();
    /**
     * Reposted after each counting tap and removed in onStop, so it cannot run once the screen has
     * stopped.
     */
    public final ResetRunnable resetClickCountTask =
            new ResetRunnable(this, 10);

    /**
     * The rating and update rows fall through to the single click log at the end with their own
     * event name; the version row, the privacy row and unknown ids return early and are never
     * logged there.
     */
    @Override
    public void onClick(View v) {
        // Declared final and left unassigned, so every branch that reaches the logging call must
        // set it exactly once.
        final String event;
        if (v.getId() == R.id.about_rating_btn) {
            StoreHelper.open(this);
            event = "mark_comment";
        } else if (v.getId() == R.id.about_update_btn) {
            StoreHelper.open(this);
            event = "update";
        } else if (v.getId() == R.id.about_version_btn) {
            // the tenth quick tap on the version collects the device info
            if (clickCount == 9) {
                // The counter is reset before the info is gathered, so a failure below still
                // starts a fresh burst.
                clickCount = INITIAL_CLICK_COUNT;
                // Throwable is caught so that any failure, for example from the token lookup, only
                // prints a trace and does not end the activity.
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("PackageName = ");
                    stringBuilder.append("com.ikeyboard.theme.cool.girl.style");
                    stringBuilder.append("\nDeviceUID = ");
                    stringBuilder.append(PrivacyState.getDeviceUid());
                    stringBuilder.append("\nFCM Token = ");
                    stringBuilder.append(FirebaseInstanceId.getInstance().getId());
                    stringBuilder.append("\nVersion = ");
                    stringBuilder.append("8.3.0_0130");
                    stringBuilder.append("\nVersionCode = ");
                    // The version code is written as a literal 0, the same value the version label
                    // shows in onCreate.
                    stringBuilder.append(0);
                    stringBuilder.append("\nChannel = ");
                    stringBuilder.append(PrivacyState.channel);
                    stringBuilder.append("\nKola SDKVersion = ");
                    stringBuilder.append("7.3.0.0");
                    stringBuilder.append("\nKola AppKey = ");
                    stringBuilder.append(PrivacyState.kolaAppKey);
                    stringBuilder.append("\n");
                    stringBuilder.append(DeviceInfo.describe());
                    stringBuilder.append("\n");
                    String deviceInfo = stringBuilder.toString();
                    // The collected text is copied to the clipboard only when the tag is loggable
                    // at ERROR level; otherwise it is built and then dropped.
                    if (Log.isLoggable("AcmeSoft", Log.ERROR)) {
                        Log.e("AcmeSoft", "device info collected");
                        // add device info to the clipboard
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                        // The clip has no label, and setPrimaryClip replaces whatever the
                        // clipboard held before.
                        android.content.ClipData clip = android.content.ClipData.newPlainText(null, deviceInfo);
                        clipboard.setPrimaryClip(clip);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // For the first nine taps the counter rises and the reset is pushed back. Removing
                // the pending task before posting means only the latest tap's 500 ms timer
                // survives: taps 300 ms apart keep counting, while a 600 ms pause lets the reset
                // task run.
                this.clickCount++;
                handler.removeCallbacks(resetClickCountTask);
                handler.postDelayed(resetClickCountTask, 500);
            }
            return;
        } else if (v.getId() == R.id.ll_privacy) {
            // The NEW_TASK flag lets the page open in another app; if nothing handles ACTION_VIEW,
            // the exception is printed and the screen stays as it is.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://www.sticker-app.example/privacy_en_sticker_kb.html");
                intent.setData(content_url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            return;
        }
        // Reached only from the rating and update branches.
        EventLogger.logClick("about", event, "item", null, null);
    }

    @Override
    public final void onThemeApplied() {
        ThemeHelper.apply(this);
    }

    @SuppressLint({"SetTextI18n","WrongViewCast"})
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.activity_about);

        Toolbar toolBar = findViewById(R.id.toolBar);
        toolBar.setNavigationOnClickListener(
                new NavigationListener(this, 4));

        containerLayout = findViewById(R.id.container);
        LinearLayout ratingBtn = findViewById(R.id.about_rating_btn);
        LinearLayout updateBtn = findViewById(R.id.about_update_btn);
        LinearLayout versionBtn = findViewById(R.id.about_version_btn);
        TextView versionNumTv = findViewById(R.id.version_num_tv);
        TextView versionTextTv = findViewById(R.id.version_text_tv);
        // Joins the app name and the version word with a single space.
        versionTextTv.setText(String.format("%1$s %2$s", getString(com.kika.modulesystem.R.string.app_name), getString(R.string.about_version_txt)));
        // Shows the version name with the code in brackets, giving "8.3.0_0130(0)".
        versionNumTv.setText(String.format("%1$s(%2$s)", "8.3.0_0130", String.valueOf(0)));

        ratingBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        versionBtn.setOnClickListener(this);

        findViewById(R.id.ll_privacy).setOnClickListener(this);

        // The preference is read each time the screen is created, so turning it on takes effect
        // the next time this screen is built.
        boolean isDeveloperOptionEnable = PrefUtils.getBoolean("pref_developer_options", false);
        if (isDeveloperOptionEnable) {
            // dynamic add text view
            AppCompatTextView textView = new AppCompatTextView(this);
            textView.setText("Developer Options");
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            // The same gravity is also used as text gravity, so the label sits at the start and is
            // centered vertically.
            textView.setGravity(layoutParams.gravity);
            // Minimum height of 56 dp and 16 dp padding on every side, both converted to pixels by
            // Utils.dp.
            textView.setMinHeight(Utils.dp(this, 56F));
            int padding = Utils.dp(this, 16F);
            textView.setPadding(padding, padding, padding, padding);
            containerLayout.addView(textView, layoutParams);
            textView.setOnClickListener((v) -> {
                // The intent is built from the application context but started by this activity,
                // so no new-task flag is needed; SINGLE_TOP avoids a second copy when that screen
                // is already on top.
                Context applicationContext = v.getContext().getApplicationContext();
                Intent intent = new Intent(applicationContext, DeveloperOptionsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            });
        }
    }

    @Override
    public final View getRootView() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventLogger.logEvent(this,"about", "show", "page");
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels a pending reset so it never fires after the screen stops; the counter value
        // itself is left as it is.
        handler.removeCallbacks(resetClickCountTask);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes the screen, honouring any shared-element return transition, and
                // the item is still passed on to the superclass.
                supportFinishAfterTransition();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final String getPageTitle() {
        return null;
    }
}
