/*
 * Drives MainActivity end to end under Robolectric against a stubbed backend: the first-start
 * consent dialog, the home tabs and animated keyboard preview, the feature feed opening a theme
 * detail, and the back-press chain from the redeem offer to the exit dialog. Each test assigns the
 * shared backend field before building the activity, because setup() runs create through resume
 * inside that call, and the @After stops whatever was started.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemeItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.cool.girl.style.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.theme.promo.RedeemDialog;
import backend.BackendStub;
import databinding.RedeemDialogFragmentBinding;
import settings.PrivacyState;
import ui.home.HomeFragment;
import ui.home.MainActivity;
import ui.home.ThemeFeedFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    BackendStub backend;

    @After
    public void stop() {
        // The null check keeps teardown from throwing when the test never reached its backend
        // start.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void firstStartAsksConsentAndAgreeStoresIt() throws Exception {
        backend = BackendStub.start(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no stored agreement, the first start is expected to have shown the consent dialog,
        // which is the most recent dialog Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // One click on agree must dismiss the dialog, store "agree" as true in the "privacy"
        // preferences, show the agree toast and log a button-click analytics event for the privacy
        // popup.
        dialog.findViewById(R.id.privacyAgreeTV).performClick();
        assertFalse(dialog.isShowing());
        // The default is false, so a missing key fails the assertion just like a stored false.
        assertTrue(activity.getSharedPreferences("privacy", 0).getBoolean("agree", false));
        assertEquals(activity.getString(R.string.privacy_agree_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.contains("item=button_click, layout=privacy_pop")));
    }

    @Test
    public void homeShowsSixNamedTabsAndAnimatedKeyboard() throws Exception {
        backend = BackendStub.start(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Order matters: the tab at index i must carry titles[i].
        String[] titles = {"Feature", "Hot", "Wallpapers", "Sounds", "Daily", "Customize"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        KeyboardView keyboard = ((KeyboardPreviewView) activity.findViewById(R.id.KeyboardContainer)).getKeyboardView();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // Advancing the main looper clock by three STEP_MS periods runs the queued preview steps;
        // after them the highlighted index is expected to read 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KeyboardPreviewView.STEP_MS * 3));
        assertEquals(2, keyboard.highlighted);
    }

    @Test
    public void featureListFillsFromBackendAndTapOpensDetail() throws Exception {
        backend = Backend.serve(dir.getRoot(), "Feature", "Rose", "Moon");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ThemeFeedFragment feature = (ThemeFeedFragment) home.getChildFragmentManager().getFragments().get(0);
        // The feed fills asynchronously, so await polls until the adapter holds three items before
        // any position is read.
        Backend.await(() -> feature.adapter.items.size() == 3);
        assertEquals("Moon", ((ThemeItem) feature.adapter.items.get(2)).getTheme().getName());
        // Robolectric does not lay views out by itself; without this exact 1080 by 1920 measure
        // and layout pass no view holders exist and findViewHolderForAdapterPosition returns null.
        RecyclerView list = (RecyclerView) feature.requireView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Robolectric records the started intent instead of launching, so its target and extras
        // can be checked.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The category the list came from travels to the detail screen in the "key_category_name"
        // extra.
        assertEquals("Feature", intent.getStringExtra("key_category_name"));
    }

    @Test
    public void backOffersThemesThenExitDialogWhoseOkLeaves() throws Exception {
        // Three themes are served under "exit_app", matching the three grid items expected in the
        // redeem dialog.
        backend = Backend.serve(dir.getRoot(), "exit_app", "Rose", "Moon", "Sun");
        // Consent is marked as given before the activity starts, so no consent dialog is expected
        // to intercept the first back press.
        PrivacyState.hasUserAgreeConditions = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        // Idling runs the pending fragment transaction so the "redeem" dialog fragment can be
        // found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        RedeemDialog redeem = (RedeemDialog) activity.getSupportFragmentManager().findFragmentByTag("redeem");
        RecyclerView grid = ((RedeemDialogFragmentBinding) redeem.binding).appsRV;
        // The grid's adapter is set only once the served themes arrive, so the test waits for it
        // before counting.
        Backend.await(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.getVisibility());

        // A back key on the redeem dialog is expected to remove it and add the "exit" fragment;
        // the idle below commits those transactions before the lookups.
        redeem.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("redeem"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("exit"));
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.okTV).performClick();
        // OK on the exit dialog must finish the activity, which isFinishing reports as soon as
        // finish() has been called.
        assertTrue(activity.isFinishing());
    }
}
