/*
 * Drives the theme detail screen end to end under Robolectric. A theme served by BackendStub is
 * downloaded through PackThemeDownloadService, shown in DownloadProgressDialog, installed, applied
 * and opened in TryoutKeyboardActivity, and a setup-mode detail screen is walked through
 * SetupKeyboardActivity. Keyboard readiness is faked by setUpKeyboard, which writes the enabled
 * and default input method entries into Settings.Secure; several tests call it before and between
 * steps. Robolectric only records started services and activities, so each step reads the captured
 * intent from the shadow and builds the next component by hand. Asynchronous work is waited on
 * with Backend.await, and any started backend is shut down after each test.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.model.app.Item;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.cool.girl.style.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.theme.detail.DownloadProgressDialog;
import backend.BackendStub;
import home.Backend;
import databinding.ThemeDetailBinding;
import guide.SetupBundles;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {
    /**
     * Each test gets a fresh directory, and both the theme data and the backend are rooted in it,
     * so tests cannot see each other's files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Only downloadAndApply sets this; the setup-mode tests leave it null, which is why stop
     * checks it first.
     */
    private BackendStub backend;

    @After
    public void stop() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Writes the colon-separated ENABLED_INPUT_METHODS list and DEFAULT_INPUT_METHOD. For example,
     * (true, false) appends this app's LatinIME after an unrelated entry but leaves the unrelated
     * one as the default.
     */
    private void setUpKeyboard(boolean enabled, boolean picked) {
        String id = app.getPackageName() + "/com.android.inputmethod.latin.LatinIME";
        ContentResolver resolver = app.getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS, enabled ? "com.other/.Ime:" + id : "com.other/.Ime");
        Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, picked ? id : "com.other/.Ime");
    }

    /**
     * Runs the download-and-apply flow with the input method settings left as they are.
     */
    @Test
    public void themeFromBackendDownloadsWithProgressAndAppliesIntoTryout() throws Exception {
        downloadAndApply();
    }

    /**
     * Runs the same flow after marking the keyboard enabled and default. The expectations are
     * identical, so download and apply must behave the same whether or not the keyboard is set up.
     */
    @Test
    public void downloadedThemeAppliesWithTheKeyboardSetUp() throws Exception {
        setUpKeyboard(true, true);
        downloadAndApply();
    }

    /**
     * DetailData.theme is given the folder before the backend starts from it, and the backend is
     * pointed at the app so the detail screen's requests reach it.
     */
    private void downloadAndApply() throws Exception {
        DetailData.theme(folder.getRoot(), "rose", "Rose");
        backend = BackendStub.start(folder.getRoot()).pointApp(app);
        Item item = new Item();
        item.key = "rose";
        item.pkgName = "com.test.rose";
        Intent intent = ThemeDetailActivity.intentFactory.createIntent(app, item, "hot", "Hot", 0, "");
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        ThemeDetailBinding binding = (ThemeDetailBinding) activity.getBinding();
        // Theme details load asynchronously, so the name is polled before the description and
        // button label are checked.
        Backend.await(() -> "Rose".contentEquals(binding.nameTV.getText()));
        assertEquals("A test theme", binding.descTV.getText().toString());
        assertEquals(app.getString(R.string.theme_detail_download), binding.tvAction.getText().toString());

        binding.tvAction.performClick();
        // The click only records a service start, so the test creates the service and delivers one
        // start command itself to make the download actually run.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PackThemeDownloadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PackThemeDownloadService.class, service).create().startCommand(0, 1);
        // The progress dialog appears under its tag once the download is under way. Its action
        // button only becomes visible at the end, when the percent must read 100%.
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("download_progress") != null);
        DownloadProgressDialog dialog = (DownloadProgressDialog) activity.getSupportFragmentManager().findFragmentByTag("download_progress");
        Backend.await(() -> dialog.viewBinding.tvAction.getVisibility() == View.VISIBLE);
        assertEquals("100%", dialog.viewBinding.tvDownloadPercent.getText().toString());
        assertTrue(ThemeManager.Holder.INSTANCE.isAvailable("com.test.rose"));
        assertEquals(app.getString(R.string.theme_detail_apply), binding.tvAction.getText().toString());
        // A finished download must also leave an Analytics log line naming the package.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("item=download") && l.msg.contains("key=com.test.rose")));

        // Pressing the dialog's action starts tryout with type 3 for this package and finishes the
        // detail screen.
        dialog.viewBinding.tvAction.performClick();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, tryout.getIntExtra("key_tryout_type", 0));
        assertEquals("com.test.rose", tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());
        // Building tryout from the captured intent checks that it shows the installed theme by
        // name, lists exactly one item, and leaves the theme applied.
        TryoutKeyboardActivity tryoutActivity = Robolectric.buildActivity(TryoutKeyboardActivity.class, tryout).setup().get();
        assertEquals("Rose", tryoutActivity.getBinding().toolBar.getThemeName());
        assertEquals(1, tryoutActivity.adapter.getItemCount());
        assertTrue(ThemeManager.Holder.INSTANCE.isApplied("com.test.rose"));
        // A second detail screen opened with the same intent has to reach the applied label once
        // its data loads.
        ThemeDetailActivity again = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        Backend.await(() -> app.getString(R.string.theme_detail_applied).contentEquals(((ThemeDetailBinding) again.getBinding()).tvAction.getText()));
    }

    /**
     * Setup mode (theme_details_type 1) with the keyboard not yet enabled must show the app name
     * and the tvDownload button instead of tvAction.
     */
    @Test
    public void setupModeOpensSetupThenTryoutAndBackOpensTryout() {
        setUpKeyboard(false, false);
        Intent intent = ThemeDetailActivity.intentFactory.createBaseIntent(app, "keyboard").putExtra("theme_details_type", 1);
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        ThemeDetailBinding binding = (ThemeDetailBinding) activity.getBinding();
        assertEquals(app.getString(R.string.app_name), binding.nameTV.getText().toString());
        assertEquals(View.VISIBLE, binding.tvDownload.getVisibility());
        assertEquals(View.GONE, binding.tvAction.getVisibility());

        binding.tvDownload.performClick();
        // Setup is started for a result, so it is read from the for-result queue rather than the
        // plain started-activity queue.
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        // The keyboard is marked ready before the OK result is fed back, as the setup screen would
        // leave it. The activity must then go straight to tryout with type 1 and source keyboard.
        setUpKeyboard(true, true);
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, tryout.getIntExtra("key_tryout_type", 0));
        assertEquals("keyboard", tryout.getStringExtra("key_source"));
        assertTrue(activity.isFinishing());

        ThemeDetailActivity again = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        // Pressing back on a fresh setup-mode screen also opens an activity for the app's own
        // package and finishes.
        again.onBackPressed();
        assertEquals(app.getPackageName(), shadowOf(again).getNextStartedActivity().getStringExtra("key_package_name"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void setupScreenReturnsOkOnceKeyboardIsEnabledAndPicked() {
        // Both settings start off, so the setup screen stays open.
        setUpKeyboard(false, false);
        ActivityController<SetupKeyboardActivity> controller = Robolectric.buildActivity(SetupKeyboardActivity.class,
                SetupKeyboardActivity.companion.newIntent(app, SetupBundles.createSetupBundle())).setup();
        SetupKeyboardActivity activity = controller.get();
        activity.findViewById(R.id.tvSetupEnable).performClick();
        // The enable step hands off to the system input method settings screen.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        setUpKeyboard(true, false);
        // Pause then resume makes the screen check the settings again. Enabled but not picked
        // keeps it open and turns on the pick step.
        controller.pause().resume();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.tvSetupPick).isEnabled());

        setUpKeyboard(true, true);
        // With both settings in place, the resume closes the screen with RESULT_OK, the result the
        // detail screen waits for.
        controller.pause().resume();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
