/*
 * A Robolectric test of the wallpaper tab opens the home screen, moves the pager to the wallpaper
 * page and opens a wallpaper's detail screen. It checks that Apply sets the phone wallpaper and
 * that a locked wallpaper must be unlocked before it can be applied. A custom WallpaperManager
 * shadow records the last bitmap passed to setBitmap in a static field, which the assertions read.
 * A backend stub is started before the test and stopped after it, and Backend.await polls for
 * results that arrive asynchronously.
 */
package secondtab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.ikeyboard.theme.cool.girl.style.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;


import backend.BackendStub;
import home.Backend;
import databinding.HomeBinding;
import ui.home.HomeFragment;
import ui.home.MainActivity;
import wallpaper.detail.ui.WallpaperActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperTabTest.SetWallpaper.class)
public class WallpaperTabTest {
    // Robolectric's own WallpaperManager shadow can't load on SDK 35; this one keeps the picture set.
    @Implements(WallpaperManager.class)
    public static class SetWallpaper {
        /**
         * Holds the last bitmap handed to setBitmap. It is volatile because whatever thread
         * applies the wallpaper writes it while the test thread polls it, and it is never cleared.
         */
        static volatile Bitmap set;

        @Implementation
        protected static WallpaperManager getInstance(Context context) {
            // Returns a WallpaperManager that Robolectric makes without running its constructor.
            // Each call yields a new object, but setBitmap on any of them lands in this shadow.
            return Shadow.newInstanceOf(WallpaperManager.class);
        }

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            set = bitmap;
        }
    }

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }


    /**
     * Takes the next queued launch from the application, asserts that it targets WallpaperActivity
     * and builds that screen from the same intent so its extras reach it.
     */
    private WallpaperActivity openNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
    }

    /**
     * Returns the action button of the first row of the detail list. The row must be bound, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static TextView action(WallpaperActivity screen) {
        RecyclerView list = screen.findViewById(R.id.wallpaper_list);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAction);
    }

    @Test
    public void tabOpensWallpaperWhichIsSetAsPhoneWallpaperOrIsUnlockedFirst() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((HomeBinding) home.binding).viewPager2.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags its pages "f" plus the item id, which is the position 2 here.
        SecondTabFragment tab = (SecondTabFragment) home.getChildFragmentManager().findFragmentByTag("f2");
        Backend.await(() -> tab.list.getAdapter().getItemCount() == 3 && tab.list.findViewHolderForAdapterPosition(0) != null);
        tab.list.findViewHolderForAdapterPosition(0).itemView.performClick();

        WallpaperActivity screen = openNext();
        // Four wallpapers are expected in the detail list once the backend answers.
        Backend.await(() -> screen.adapter.getItemCount() == 4);
        assertEquals("Pink Clouds", screen.wallpaper.getTitle());
        assertEquals("Apply", action(screen).getText().toString());
        action(screen).performClick();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.wallpaper_applied), ShadowToast.getTextOfLatestToast());
        // The colour at pixel (10,10) shows which picture was set.
        assertEquals(0xFFF48FB1, SetWallpaper.set.getPixel(10, 10));

        RecyclerView list = screen.findViewById(R.id.wallpaper_list);
        // Scrolling binds the later rows, so row 2 has a view holder to click.
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        WallpaperActivity locked = openNext();
        assertEquals("night_sky", locked.wallpaper.getKey());
        assertEquals("Unlock", action(locked).getText().toString());
        action(locked).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlocking flips the button to Apply but leaves the phone wallpaper unchanged, which is
        // checked next.
        assertFalse(WallpaperKt.isLocked(locked.wallpaper));
        assertEquals("Apply", action(locked).getText().toString());
        assertEquals(0xFFF48FB1, SetWallpaper.set.getPixel(10, 10));
        action(locked).performClick();
        // Applying finishes asynchronously, so the test waits for the pixel to change to the
        // second picture's colour.
        Backend.await(() -> SetWallpaper.set.getPixel(10, 10) == 0xFF283593);
    }
}
