/*
 * Robolectric tests cover ThemeManager's theme kinds and saved state. The kinds are built-in
 * defaults under the app's own package, installed keyboard-theme apps, packs installed from a zip
 * and saved DIY themes. The tests also check what a new ThemeManager restores and two views that
 * follow the applied theme. Each lookup by package is expected to return the matching ThemeConfig
 * subclass, or null for an unknown package.
 */
package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import customtheme.CustomThemeInfo;
import defaulttheme.DefaultThemeInfo;
import keyboardtheme.KeyboardThemeInfo;
import themeitem.ThemeItem;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds pack.zip in the cache dir with a config.json and an 8x4 PNG preview. Each call
     * overwrites the same file, and closing the stream finishes the last entry.
     */
    private File packZip(String config) throws Exception {
        File zip = new File(context.getCacheDir(), "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("config.json"));
            out.write(config.getBytes("UTF-8"));
            out.putNextEntry(new ZipEntry("keyboard_preview.png"));
            ImageIO.write(new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        return zip;
    }

    @Test
    public void findsEachKindByPackage() throws Exception {
        ThemeManager manager = new ThemeManager();
        String own = context.getPackageName();
        assertTrue(manager.getThemeByPackage(own) instanceof DefaultThemeInfo);
        // The ".dark" suffix on the app's own package names a second built-in theme.
        assertTrue(manager.findDefaultTheme(own + ".dark") != null);

        PackageInfo info = new PackageInfo();
        info.packageName = "com.ikeyboard.theme.blue";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Blue";
        // The shadow package manager makes this package appear installed, and its label becomes
        // the theme name.
        shadowOf(context.getPackageManager()).installPackage(info);
        ThemeConfig installed = manager.getThemeByPackage("com.ikeyboard.theme.blue");
        assertTrue(installed instanceof KeyboardThemeInfo);
        assertEquals("Blue", installed.name);
        assertEquals(1, manager.getKeyboardThemes().size());

        manager.installPack("com.pack.red", packZip("{\"name\":\"Red\",\"colors\":{\"keyTextColor\":\"#ff0000\"}}"));
        ThemeConfig pack = manager.getThemeByPackage("com.pack.red");
        assertTrue(pack instanceof ThemeItem);
        assertEquals("Red", pack.name);
        // "#ff0000" parses to Color.RED.
        assertEquals(Color.RED, pack.getColor("keyTextColor", 0));
        // The newly installed pack is expected first in getThemes.
        assertEquals("com.pack.red", manager.getThemes().get(0).packageName);

        CustomThemeInfo diy = new CustomThemeInfo();
        diy.colors.put("keyTextColor", "#00ff00");
        CustomThemeInfo saved = manager.saveTheme(diy);
        assertTrue(manager.getThemeByPackage(saved.packageName) instanceof CustomThemeInfo);
        // saveTheme sets the package name on the object passed in, so saved and diy share it.
        assertEquals(saved.packageName, diy.packageName);

        assertNull(manager.getThemeByPackage("com.other.app"));
        assertFalse(manager.isThemeAvailable("com.other.app"));
        assertTrue(manager.isAvailable("com.pack.red"));
    }

    @Test
    public void appliedThemeAndSavedDiySurviveRestart() {
        ThemeManager manager = new ThemeManager();
        assertTrue(manager.isApplied(context.getPackageName()));
        CustomThemeInfo diy = new CustomThemeInfo();
        diy.colors.put("colorSuggested", "#0000ff");
        CustomThemeInfo saved = manager.saveTheme(diy);
        // commit persists the saved theme so that a later ThemeManager can find it.
        manager.commit();
        ThemeConfig[] heard = new ThemeConfig[1];
        manager.addThemeListener(theme -> heard[0] = theme);
        manager.applyTheme(saved);
        // The listener is called before applyTheme returns, so heard is set at once.
        assertEquals(saved, heard[0]);

        // A new ThemeManager reads back the applied package and the DIY colours. "#0000ff" gives
        // Color.BLUE, and a missing key gives the fallback 7.
        ThemeManager restarted = new ThemeManager();
        assertTrue(restarted.isApplied(saved.packageName));
        assertFalse(restarted.isApplied(context.getPackageName()));
        assertTrue(restarted.currentTheme instanceof CustomThemeInfo);
        assertEquals(Color.BLUE, restarted.getThemeColor("colorSuggested", 0));
        assertEquals(7, restarted.getThemeColor("missing", 7));
    }

    @Test
    public void applyButtonShowsAppliedForTheCurrentTheme() {
        // Holder.INSTANCE is shared, so the default theme is applied first to start from a known
        // state.
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        manager.applyTheme(manager.findDefaultTheme(context.getPackageName()));
        RippleTextView button = new RippleTextView(context);
        button.set(context.getPackageName() + ".dark");
        // The button reads the applied theme only on refresh, so a refresh follows each change.
        button.refresh();
        assertEquals("Apply", button.getText().toString());
        manager.applyTheme(manager.findDefaultTheme(context.getPackageName() + ".dark"));
        button.refresh();
        assertEquals("Applied", button.getText().toString());
    }

    @Test
    public void previewDrawsTheKeyboardAndLightsKeysWhileResumed() throws Exception {
        KeyboardPreviewView preview = new KeyboardPreviewView(context);
        String dark = context.getPackageName() + ".dark";
        preview.set(dark);
        // The preview draws a keyboard view with the theme rather than setting a background.
        assertNull(preview.getBackground());
        assertEquals(View.VISIBLE, preview.getKeyboardView().getVisibility());
        assertEquals(dark, preview.getKeyboardView().getTheme().packageName);
        assertEquals(0xFF202124, preview.getKeyboardView().getTheme().getColor("keyboardBackground", 0));

        preview.resumePreview();
        // After two STEP_MS intervals the preview has lit key 1. Pausing stops the stepping and
        // clears the highlight to -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KeyboardPreviewView.STEP_MS * 2));
        assertEquals(1, preview.getKeyboardView().highlighted);
        preview.pausePreview();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KeyboardPreviewView.STEP_MS * 2));
        assertEquals(-1, preview.getKeyboardView().highlighted);
    }
}
