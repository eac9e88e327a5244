/*
 * Builds a DIY keyboard theme in ThemeCreatorActivity against BackendStub, saves it in
 * DiyThemeSaveActivity, applies it through the setup handoff and checks that LatinIME draws it.
 * One test carries a single theme through every step. The button pick, background pick, blur and
 * opacity set in the creator are read back from the saved and applied CustomThemeInfo and from the
 * keyboard's drawables. Permission prompts and setup results are delivered by hand through the
 * activity shadows, and background work is waited out with Backend.await.
 */
package diy;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.themecreator.ThemeCreatorActivity;
import com.ikeyboard.theme.cool.girl.style.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.customtheme.CustomThemeButtonViewHolder;
import app.customtheme.ProgressImageViewHolder;
import backend.BackendStub;
import home.Backend;
import creator.ButtonDownloadManager;
import customtheme.CustomThemeInfo;
import theme.ThemeManager;

/**
 * The fixed screen size keeps the number of laid-out rows the same from run to run, which the
 * child-count waits rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DiyJobsTest {
    private BackendStub backend;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A backend is started from the app context before each test and stopped after it.
     */
    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(context);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void makeSaveAndApplyTheme() throws Exception {
        ThemeCreatorActivity creator = Robolectric.buildActivity(ThemeCreatorActivity.class).setup().get();
        creator.findViewById(R.id.theme_creator_tab_button).performClick();
        RecyclerView buttons = DiyRun.buttons(creator);
        // The button list fills from the backend, so its child count is polled.
        Backend.await(() -> buttons.getChildCount() == 8);
        ((CustomThemeButtonViewHolder) buttons.findViewHolderForAdapterPosition(2)).button.performClick();
        // Picking a button first asks for storage permission. The test grants it and calls
        // onRequestPermissionsResult itself, after which the candy button lands on the theme.
        ShadowActivity.PermissionsRequest request = shadowOf(creator).getLastRequestedPermission();
        assertEquals(WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(creator.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        creator.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_GRANTED});
        Backend.await(() -> "candy".equals(creator.theme.buttonId));

        creator.findViewById(R.id.theme_creator_tab_background).performClick();
        RecyclerView backgrounds = DiyRun.backgrounds(creator);
        // No prompt appears on the background tab because permission was already granted above.
        Backend.await(() -> backgrounds.getChildCount() == 3);
        ProgressImageViewHolder tile = (ProgressImageViewHolder) backgrounds.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, tile.newTagView.getVisibility());
        tile.itemView.performClick();
        Backend.await(() -> creator.theme.backgroundPath != null);
        // The preference read with a default of true must now be false, and the tile's new tag
        // must be hidden, so picking a background clears its new flag.
        assertFalse(context.getSharedPreferences("548464864", Context.MODE_PRIVATE).getBoolean("1", true));
        assertEquals(View.GONE, tile.newTagView.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("set_background")));

        SeekBar blur = creator.findViewById(R.id.seek_bar_blur);
        // setProgress alone does not fire the touch callbacks, so the drag is wrapped in them;
        // progress 40 gives blur 11.
        creator.preview.panel.blurController.onStartTrackingTouch(blur);
        blur.setProgress(40);
        creator.preview.panel.blurController.onStopTrackingTouch(blur);
        assertEquals(11f, creator.theme.blur, 0f);
        // The opacity bar is uncovered here; progress 102 gives 102 / 255 = 0.4.
        assertEquals(View.GONE, creator.findViewById(R.id.seek_bar_opacity_cover).getVisibility());
        ((SeekBar) creator.findViewById(R.id.seek_bar_opacity)).setProgress(102);
        assertEquals(0.4f, creator.theme.opacity, 0.001f);

        creator.findViewById(R.id.theme_creator_save).performClick();
        Intent saveIntent = shadowOf(creator).getNextStartedActivity();
        // The save screen is built from the captured intent and starts locked behind the ad view.
        // Clicking the ad view reveals the apply button, and the theme is then among the custom
        // themes.
        DiyThemeSaveActivity save = Robolectric.buildActivity(DiyThemeSaveActivity.class, saveIntent).setup().get();
        assertEquals(View.VISIBLE, save.getBinding().themePreviewLayout.getVisibility());
        assertEquals(View.VISIBLE, save.getBinding().bgAdView.getVisibility());
        assertEquals(View.VISIBLE, save.getBinding().tvAdUnlock.getVisibility());
        assertEquals(View.GONE, save.getBinding().loadingIV.getVisibility());
        save.getBinding().bgAdView.performClick();
        assertEquals(View.VISIBLE, save.getBinding().tvDiyThemeSaveApply.getVisibility());
        assertEquals(View.GONE, save.getBinding().bgAdView.getVisibility());
        CustomThemeInfo saved = save.getViewModel().savedTheme;
        assertTrue(ThemeManager.instance.getCustomThemes().stream().anyMatch(t -> t.packageName.equals(saved.packageName)));

        save.getBinding().tvDiyThemeSaveApply.performClick();
        // Apply goes through SetupKeyboardActivity for a result. The keyboard is marked enabled
        // and default before OK is delivered, and the main looper is then idled so the apply
        // completes.
        ShadowActivity.IntentForResult setup = shadowOf(save).getNextStartedActivityForResult();
        assertTrue(setup.intent.getComponent().getClassName().endsWith("SetupKeyboardActivity"));
        String ime = context.getPackageName() + "/com.android.inputmethod.latin.LatinIME";
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, ime);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        shadowOf(save).receiveResult(setup.intent, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The applied theme keeps every creator choice: candy buttons, blur 11 and a background
        // file on disk.
        CustomThemeInfo applied = (CustomThemeInfo) ThemeManager.instance.currentTheme;
        assertEquals(saved.packageName, applied.packageName);
        assertEquals("candy", applied.buttonId);
        assertEquals(11f, applied.blur, 0f);
        assertTrue(new File(applied.backgroundPath).isFile());
        assertEquals(context.getString(R.string.diy_theme_applied), ShadowToast.getTextOfLatestToast());
        // The keys' background must come from the applied picture: same corner pixel, width
        // divided by the blur factor (a 1100 px picture gives 110 px), and alpha 102, the value
        // set on the opacity bar.
        View input = Robolectric.setupService(LatinIME.class).onCreateInputView();
        BitmapDrawable board = (BitmapDrawable) input.findViewById(R.id.keyboard_keys).getBackground();
        Bitmap picture = BitmapFactory.decodeFile(applied.backgroundPath);
        assertEquals(picture.getPixel(0, 0), board.getBitmap().getPixel(0, 0));
        assertEquals(picture.getWidth() / 11, board.getBitmap().getWidth());
        assertEquals(102, board.getAlpha());
        // The q key's current state drawable must match the downloaded candy btn_normal.png.
        Drawable face = ((StateListDrawable) input.findViewWithTag("q").getBackground()).getCurrent();
        File candy = new File(ButtonDownloadManager.getInstance().getButtonDir("candy"), "btn_normal.png");
        assertEquals(BitmapFactory.decodeFile(candy.getPath()).getPixel(0, 0), ((BitmapDrawable) face).getBitmap().getPixel(0, 0));

        // Closing the save screen finishes it and clears its view model's theme.
        save.getBinding().ivDiyThemeSaveClose.performClick();
        assertTrue(save.isFinishing());
        assertEquals(null, save.getViewModel().theme);
    }
}
