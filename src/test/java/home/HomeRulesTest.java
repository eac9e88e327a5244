/*
 * Checks the finer rules of the home screen: how app bar colours and the keyboard preview track
 * the collapse offset, how the redeem grid spans and fills its items, and how the consent dialog
 * treats back, decline and a stored answer in EU and other locales. A stub backend is started
 * before every test and stopped after it, and home() fetches the HomeFragment hosted in the
 * activity's fragment container.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.ikeyboard.theme.cool.girl.style.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.theme.promo.NativeAdSpanSizeLookup;
import app.theme.promo.RedeemDialog;
import app.theme.promo.ThemeListCallback;
import backend.BackendStub;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.ThemeList;
import com.bralerix.plugin.request.model.ResultData;
import databinding.HomeBinding;
import databinding.RedeemDialogFragmentBinding;
import settings.PrivacyState;
import ui.home.AppBarOffsetListener;
import ui.home.HomeFragment;
import ui.home.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendStub stub;

    @Before
    public void startBackend() throws Exception {
        stub = BackendStub.start(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        stub.stop();
    }

    static HomeFragment home(MainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void appBarColoursAndPreviewFollowTheCollapse() {
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        HomeBinding binding = (HomeBinding) home.binding;
        AppBarLayout bar = binding.appActionBar;
        // Offsets run from 0 when fully expanded to -range when fully collapsed.
        int range = bar.getTotalScrollRange();
        assertTrue(range > 0);
        // The listener is called directly with chosen offsets instead of scrolling, so each state
        // is hit exactly.
        AppBarOffsetListener listener = new AppBarOffsetListener(home);
        // Fully collapsed: the tab strip and pager take neonColor and the preview animation is
        // expected to stop.
        listener.onOffsetChanged(bar, -range);
        assertEquals(home.neonColor, ((ColorDrawable) binding.tabLayout.getBackground()).getColor());
        assertEquals(home.neonColor, ((ColorDrawable) binding.viewPager2.getBackground()).getColor());
        assertFalse(binding.keyboardContainer.running);
        listener.onOffsetChanged(bar, -range / 2);
        // Halfway the toolbar is black with alpha scaled from the collapsed share; multiplying
        // before dividing matters, e.g. range 400 gives 200 * 255 / 400 = 127, while dividing
        // first would give 0.
        int alpha = (range / 2) * 255 / range;
        assertEquals(Color.argb(alpha, 0, 0, 0), ((ColorDrawable) binding.toolBar.getBackground()).getColor());
        listener.onOffsetChanged(bar, 0);
        // Expanded again: the tab strip gets the very expandedDrawable instance back, not just an
        // equal colour, and the preview runs again.
        assertSame(home.expandedDrawable, binding.tabLayout.getBackground());
        assertEquals(home.expandedColor, ((ColorDrawable) binding.viewPager2.getBackground()).getColor());
        assertTrue(binding.keyboardContainer.running);
    }

    @Test
    public void redeemAdSlotTakesTheWholeThirdRowAndUnfilledAdsLeaveOnlyThemes() throws Exception {
        // With three columns, position 2 is expected to span all three while its neighbours take
        // one column each.
        NativeAdSpanSizeLookup lookup = new NativeAdSpanSizeLookup(3);
        assertEquals(1, lookup.getSpanSize(1));
        assertEquals(3, lookup.getSpanSize(2));
        assertEquals(1, lookup.getSpanSize(3));

        PrivacyState.hasUserAgreeConditions = true;
        // A second backend, rooted in the temporary folder and pointed at the app, runs alongside
        // the one from @Before and is stopped at the end of this test.
        BackendStub backend = BackendStub.start(dir.getRoot()).pointApp(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RedeemDialog redeem = new RedeemDialog();
        redeem.show(activity.getSupportFragmentManager(), "redeem");
        // Idling lets the dialog create its views, so the binding exists before the callback fills
        // the grid.
        shadowOf(Looper.getMainLooper()).idle();
        ResultData<ThemeList> result = new ResultData<>();
        result.data = new ThemeList();
        // nCopies repeats one Theme instance four times, which is enough here since only item
        // count and view type are checked.
        result.data.themes = Collections.nCopies(4, new Theme());
        new ThemeListCallback(redeem).onSuccess(null, result);
        RedeemDialogFragmentBinding binding = (RedeemDialogFragmentBinding) redeem.binding;
        // With no ad loaded, the adapter holds exactly the four themes, and every position uses
        // the theme item layout, so no ad slot is inserted.
        assertEquals(4, binding.appsRV.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(R.layout.exit_app_apps_item, binding.appsRV.getAdapter().getItemViewType(i));
        }
        backend.stop();
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void euConsentDeclineStoresNoAndBackIsLeftToTheDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(app.privacy.PrivacyDialogs.isEuPrivacy(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A full down and up back sequence must leave the EU dialog open; only its buttons close
        // it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.privacyDeclineTV).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(PrivacyState.hasUserAgreeConditions);
        // Declining still records an answer: the "agree" key exists even though consent is false.
        assertTrue(activity.getSharedPreferences("privacy", 0).contains("agree"));
    }

    @Test
    public void generalBackClosesWithoutConsentAndAgreedStartsAskNoMore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(app.privacy.PrivacyDialogs.isEuPrivacy(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In the general dialog, back on key down is consumed and closes it.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(dialog.isShowing());
        // The default here is true, so this passes only if false was actually stored.
        assertFalse(activity.getSharedPreferences("privacy", 0).getBoolean("agree", true));

        // commit() writes synchronously, so the next activity reads the stored agreement at
        // startup.
        activity.getSharedPreferences("privacy", 0).edit().putBoolean("agree", true).commit();
        // Clearing the recorded dialogs lets the null check below prove that the second start
        // showed none.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(PrivacyState.hasUserAgreeConditions);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
