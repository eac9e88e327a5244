package secondtab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.io.File;
import java.util.function.BooleanSupplier;

import backend.BackendStub;
import customtheme.CustomThemeInfo;
import databinding.HomeBinding;
import theme.ThemeManager;
import ui.home.HomeFragment;
import ui.home.MainActivity;
import wallpaper.detail.ui.WallpaperActivity;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTabTest {
    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private WallpaperActivity openNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
    }

    private static TextView action(WallpaperActivity screen) {
        RecyclerView list = screen.findViewById(R.id.wallpaper_list);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAction);
    }

    @Test
    public void tabOpensWallpaperWhichAppliesAsKeyboardBackgroundOrIsUnlockedFirst() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((HomeBinding) home.binding).viewPager2.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        SecondTabFragment tab = (SecondTabFragment) home.getChildFragmentManager().findFragmentByTag("f2");
        waitFor(() -> tab.list.getAdapter().getItemCount() == 3 && tab.list.findViewHolderForAdapterPosition(0) != null);
        tab.list.findViewHolderForAdapterPosition(0).itemView.performClick();

        WallpaperActivity screen = openNext();
        waitFor(() -> screen.adapter.getItemCount() == 4);
        assertEquals("Pink Clouds", screen.wallpaper.getTitle());
        assertEquals("Apply", action(screen).getText().toString());
        action(screen).performClick();
        waitFor(() -> ThemeManager.instance.currentTheme instanceof CustomThemeInfo);
        CustomThemeInfo applied = (CustomThemeInfo) ThemeManager.instance.currentTheme;
        assertEquals("Pink Clouds", applied.name);
        assertTrue(new File(applied.backgroundPath).isFile());

        RecyclerView list = screen.findViewById(R.id.wallpaper_list);
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        WallpaperActivity locked = openNext();
        assertEquals("night_sky", locked.wallpaper.getKey());
        assertEquals("Unlock", action(locked).getText().toString());
        action(locked).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(WallpaperKt.isLocked(locked.wallpaper));
        assertEquals("Apply", action(locked).getText().toString());
        assertEquals("Pink Clouds", ThemeManager.instance.currentTheme.name);
    }
}
