/*
 * Robolectric tests drive the settings menu that the home screen's more button opens, and the
 * About screen reached from it, checking which intent each entry starts. Every test starts a
 * backend stub first and stops it afterwards. menu() builds the home activity, clicks more and
 * then builds the menu activity from the intent that click queued. click() forces the menu list to
 * lay out, taps one row and returns the intent that tap queued, or null if it started nothing.
 * Rows are addressed by index in the order 0 dictionary, 1 language, 2 settings, 3 feedback mail,
 * 4 FAQ, 5 About and 6 share.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.DeveloperOptionsActivity;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;
import com.bralerix.ui.settings.AboutActivity;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.ikeyboard.theme.cool.girl.style.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendStub;
import prefs.PrefUtils;
import ui.home.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Component name in package/class form, the format that the secure settings for enabled and
     * default input methods hold.
     */
    static final String IME = "com.ikeyboard.theme.cool.girl.style/com.android.inputmethod.latin.LatinIME";
    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * With keyboardReady false the secure settings are not written, so the menu sees a keyboard
     * that is not set up; setupComesFirstForDictionaryLanguageAndSettings relies on that.
     */
    Activity menu(boolean keyboardReady) {
        if (keyboardReady) {
            Context c = org.robolectric.RuntimeEnvironment.getApplication();
            // Writing both settings marks the keyboard as enabled and also as the chosen default.
            Settings.Secure.putString(c.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, IME);
            Settings.Secure.putString(c.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, IME);
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.app_more).performClick();
        // getNextStartedActivity takes the queued intent off the shadow, so the menu activity gets
        // the same action and extras a real launch would.
        return Robolectric.buildActivity(AppSettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    Intent click(Activity menu, int row) {
        RecyclerView list = menu.findViewById(R.id.recycler_list1);
        // The list is not laid out on its own here. Measuring it and laying it out 3000 pixels
        // tall creates child views for every row through 6, and with the list unscrolled the child
        // index equals the row index.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(row).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    AboutActivity about() {
        return Robolectric.buildActivity(AboutActivity.class, click(menu(true), 5)).setup().get();
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        Activity menu = menu(true);
        assertEquals("android.settings.USER_DICTIONARY_SETTINGS", click(menu, 0).getAction());
        Intent language = click(menu, 1);
        assertEquals(LanguageChooserActivity.class.getName(), language.getComponent().getClassName());
        // The chooser reads this locale when it is built, so it must be set before buildActivity.
        // The test expects index 2 of the chooser's list to be checked for French.
        session.Session.INSTANCE.current = java.util.Locale.FRENCH;
        Activity chooser = Robolectric.buildActivity(LanguageChooserActivity.class, language).setup().get();
        // The chooser's list is the first child of the content frame.
        assertEquals(2, ((android.widget.ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0)).getCheckedItemPosition());
        assertEquals(SettingsActivity.class.getName(), click(menu, 2).getComponent().getClassName());
        assertEquals("mailto:feedback@sticker-app.example", click(menu, 3).getDataString());
        Intent faq = click(menu, 4);
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("FAQ", faq.getStringExtra("title"));
        assertTrue(faq.getStringExtra("url").contains("&type=faq"));
        assertEquals(AboutActivity.class.getName(), click(menu, 5).getComponent().getClassName());
        // Row 6 starts a chooser, so the share intent itself sits in EXTRA_INTENT.
        Intent share = click(menu, 6).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ikeyboard.theme.cool.girl.style"));
    }

    @Test
    public void aboutActions() {
        // With developer options on, the About screen's container gets a last child that opens
        // DeveloperOptionsActivity, which is clicked below.
        PrefUtils.putBoolean("pref_developer_options", true);
        AboutActivity about = about();
        about.findViewById(R.id.about_rating_btn).performClick();
        assertEquals("market://details?id=com.ikeyboard.theme.cool.girl.style", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.about_update_btn).performClick();
        assertEquals("market://details?id=com.ikeyboard.theme.cool.girl.style", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ll_privacy).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().contains("privacy"));
        ViewGroup container = about.findViewById(R.id.container);
        container.getChildAt(container.getChildCount() - 1).performClick();
        assertEquals(DeveloperOptionsActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        // Ten quick taps on the version button copy device information to the clipboard.
        for (int i = 0; i < 10; i++) {
            about.findViewById(R.id.about_version_btn).performClick();
        }
        String info = clip(about);
        // The clipboard text is passed as the failure message, so a mismatch shows what was
        // copied.
        assertTrue(info, info.contains("DeviceUID = ") && !info.contains("FCM Token = null"));
    }

    static String clip(Activity a) {
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing was ever copied, as onlyTheTenthQuickTapCopies expects.
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void setupComesFirstForDictionaryLanguageAndSettings() {
        Activity menu = menu(false);
        for (int row : new int[]{0, 1, 2}) {
            Intent setup = click(menu, row);
            // Without a set-up keyboard, rows 0 to 2 go to keyboard setup first and tag the bundle
            // source as settings; About at row 5 is not gated.
            assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
            assertEquals("settings", setup.getBundleExtra("extra_bundle").getString("source"));
        }
        assertEquals(AboutActivity.class.getName(), click(menu, 5).getComponent().getClassName());
    }

    @Test
    public void settingsNeedTheNetwork() {
        Activity menu = menu(true);
        // A null active network makes the device look offline. Tapping settings then starts
        // nothing and only shows the load-failed toast.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(click(menu, 2));
        assertEquals(menu.getString(R.string.setting_load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheTenthQuickTapCopies() {
        AboutActivity about = about();
        View version = about.findViewById(R.id.about_version_btn);
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        // The 600 ms pause falls between tap nine and tap ten, and the test expects it to restart
        // the count. The tenth tap then counts as the first (clickCount 1), and nothing is copied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        version.performClick();
        assertNull(clip(about));
        assertEquals(1, about.clickCount);
    }
}
