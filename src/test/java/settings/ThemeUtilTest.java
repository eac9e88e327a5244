package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bralerix.plugin.manager.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appcontext.AppContextHolder;
import services.ServiceLocator;
import services.ServiceType;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilTest {

    @Test
    public void appStartRegistersSettingsThatPersist() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, AppContextHolder.getInstance().getContext());
        ThemeUtil settings = (ThemeUtil) ServiceLocator.getService(ServiceType.SERVICE_SETTING);

        assertEquals("Default", ThemeUtil.getSelectedSound("Default"));
        ThemeUtil.setSelectedSound("Theme.Sound");
        ThemeUtil.setOneHandMode(true);
        settings.setSplitMode(true);
        settings.setSoundVolume(0.8f);

        ThemeUtil fresh = new ThemeUtil();
        assertEquals("Theme.Sound", ThemeUtil.getSelectedSound("Default"));
        assertTrue(ThemeUtil.isOneHandMode());
        assertTrue(fresh.isSplitMode());
        assertEquals(0.8f, fresh.getKeyVolume(), 0f);
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean(ThemeUtil.KEY_ONE_HAND, false));
        assertFalse(ThemeUtil.isLargeScreen());
    }

    @Test
    public void keysAreSilentWhileSoundIsOff() {
        ThemeUtil settings = (ThemeUtil) ServiceLocator.get(ServiceType.SERVICE_SETTING);
        assertEquals(ThemeUtil.DEFAULT_VOLUME, settings.getKeyVolume(), 0f);
        settings.setSoundOn(false);
        assertEquals(0f, settings.getKeyVolume(), 0f);
        assertEquals(ThemeUtil.DEFAULT_VOLUME, settings.getSoundVolume(), 0f);
    }
}
