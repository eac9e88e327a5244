/*
 * Tests rules of the DIY creator: how EffectPanel turns blur seek bar moves into callbacks, how
 * button rows report status and ignore placeholders, and how a background pick waits for storage
 * permission. The blur test uses the panel alone on an inflated layout. The other tests run
 * ThemeCreatorActivity against a BackendStub that is started and stopped around each test. Status
 * numbers and visibility are read straight from the view holders after Backend.await has let the
 * lists fill.
 */
package diy;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.themecreator.ThemeCreatorActivity;
import com.bralerix.themecreator.model.ButtonItem;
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

import java.util.ArrayList;
import java.util.List;

import adapter.CustomThemeAdapter;
import app.customtheme.CustomThemeButtonViewHolder;
import app.customtheme.EffectPanel;
import app.customtheme.ProgressImageViewHolder;
import backend.BackendStub;
import home.Backend;
import creator.ButtonDownloadManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DiyRulesTest {
    private BackendStub backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(context);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void blurStepsAndDragThreshold() {
        List<String> heard = new ArrayList<>();
        // The layout is inflated through AppTheme so its themed attributes resolve without an
        // activity.
        View root = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.view_effect_panel, null);
        EffectPanel panel = new EffectPanel(root, new EffectPanel.ThemeEffectListener() {
            // Records each blur value and marks the one sent at the end of a drag with done;
            // opacity changes are not recorded.
            public void onBlurChanged(float blur, boolean done) {
                heard.add(blur + (done ? " done" : ""));
            }

            public void onOpacityChanged(int opacity) {
            }

            public void onHideKeyboard() {
                heard.add("hide");
            }
        });
        SeekBar bar = panel.blurController.seekBar;
        // Blur starts at 1. Progress 20 gives 6 and, in the job test, 40 gives 11, which fits blur
        // = 1 + progress / 4.
        assertEquals(1f, panel.blurController.getBlurValue(), 0f);
        bar.setProgress(20);
        assertEquals(6f, panel.blurController.getBlurValue(), 0f);
        // The drag starts from 8, and the list is cleared first so only the drag's own callbacks
        // are heard.
        bar.setProgress(8);
        heard.clear();
        panel.blurController.onStartTrackingTouch(bar);
        // Of the moves to 16 (blur 5) and 17 (blur 5.25), only 17 is reported, and it is repeated
        // with done on release.
        bar.setProgress(16);
        bar.setProgress(17);
        panel.blurController.onStopTrackingTouch(bar);
        // The hide control reports hide and collapses its layout.
        root.findViewById(R.id.seek_bar_blur_hide_keyboard).performClick();
        assertEquals(List.of("5.25", "5.25 done", "hide"), heard);
        assertEquals(View.GONE, root.findViewById(R.id.effect_hide_keyboard_layout).getVisibility());
    }

    @Test
    public void buttonStatusesAndPlaceholderRows() throws Exception {
        // Permission is granted up front so button clicks never prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        ThemeCreatorActivity creator = Robolectric.buildActivity(ThemeCreatorActivity.class).setup().get();
        creator.findViewById(R.id.theme_creator_tab_button).performClick();
        RecyclerView buttons = DiyRun.buttons(creator);
        Backend.await(() -> buttons.getChildCount() == 8);
        CustomThemeAdapter adapter = (CustomThemeAdapter) buttons.getAdapter();

        // Row 0 starts at status 2 and becomes 1 once picked. Clicking it again registers no
        // download callback.
        CustomThemeButtonViewHolder normal = (CustomThemeButtonViewHolder) buttons.findViewHolderForAdapterPosition(0);
        assertEquals(2, normal.buttonItem.getStatus());
        normal.button.performClick();
        assertEquals("normal", creator.theme.buttonId);
        assertEquals(1, normal.buttonItem.getStatus());
        normal.button.performClick();
        assertTrue(ButtonDownloadManager.getInstance().callbacks.isEmpty());

        // Row 4 is pointed at a file the backend does not have. Its download registers a berry
        // callback and ends at status 3 with the retry layout shown, while the theme keeps the
        // normal button.
        ButtonItem berry = adapter.items.get(4);
        berry.downloadUrl = backend.baseUrl + "files/diy/missing.zip";
        Backend.await(() -> buttons.findViewHolderForAdapterPosition(4) != null);
        ((CustomThemeButtonViewHolder) buttons.findViewHolderForAdapterPosition(4)).button.performClick();
        assertTrue(ButtonDownloadManager.getInstance().callbacks.containsKey("berry"));
        Backend.await(() -> berry.getStatus() == 3);
        Backend.await(() -> ((CustomThemeButtonViewHolder) buttons.findViewHolderForAdapterPosition(4)).retryLayout.getVisibility() == View.VISIBLE);
        assertEquals("normal", creator.theme.buttonId);

        // Row 5 is an invisible placeholder; clicking it logs no Analytics event and leaves the
        // button choice unchanged.
        Backend.await(() -> buttons.findViewHolderForAdapterPosition(5) != null);
        CustomThemeButtonViewHolder placeholder = (CustomThemeButtonViewHolder) buttons.findViewHolderForAdapterPosition(5);
        assertEquals(View.INVISIBLE, placeholder.itemView.getVisibility());
        int events = ShadowLog.getLogsForTag("Analytics").size();
        placeholder.button.performClick();
        assertEquals(events, ShadowLog.getLogsForTag("Analytics").size());
        assertEquals("normal", creator.theme.buttonId);
    }

    @Test
    public void backgroundAsksPermissionUntilGranted() throws Exception {
        // No permission is granted here, and the background list is read without opening its tab.
        ThemeCreatorActivity creator = Robolectric.buildActivity(ThemeCreatorActivity.class).setup().get();
        RecyclerView backgrounds = DiyRun.backgrounds(creator);
        Backend.await(() -> backgrounds.getChildCount() == 3);
        ProgressImageViewHolder sky = (ProgressImageViewHolder) backgrounds.findViewHolderForAdapterPosition(1);
        ProgressImageViewHolder mint = (ProgressImageViewHolder) backgrounds.findViewHolderForAdapterPosition(2);
        // Only row 1 carries the new tag.
        assertEquals(View.VISIBLE, sky.newTagView.getVisibility());
        assertEquals(View.GONE, mint.newTagView.getVisibility());

        // Without permission, the click only asks for it and logs check_permission. The background
        // stays unset until the result is delivered; after that, row 1's background is applied
        // with a path ending in 2.
        sky.itemView.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(creator).getLastRequestedPermission();
        assertEquals(WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("check_permission")));
        assertEquals(null, creator.theme.backgroundPath);
        shadowOf(creator.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        creator.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_GRANTED});
        Backend.await(() -> creator.theme.backgroundPath != null);
        assertTrue(creator.theme.backgroundPath.endsWith("2"));
    }
}
