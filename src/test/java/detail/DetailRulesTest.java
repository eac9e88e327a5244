/*
 * Checks unit-level rules for the theme detail screen: ThemeDetailViewModel's button state as
 * shared singletons change, the progress receiver's URL filter, and the tryout type chosen for
 * each theme kind. The button test changes ConfigManager, DownloadManager and ThemeManager one at
 * a time and calls updateButtonState after each change. Every assertion there therefore depends on
 * the state left by the steps before it.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.theme.detail.DownloadStatus;
import app.theme.detail.ThemeDetailViewModel;
import config.ConfigManager;
import customtheme.CustomThemeInfo;
import databinding.ThemeDetailBinding;
import download.DownloadManager;
import download.DownloadTask;
import keyboardtheme.KeyboardThemeInfo;
import theme.ThemeConfig;
import theme.ThemeManager;
import themeitem.ThemeItem;

@RunWith(RobolectricTestRunner.class)
public class DetailRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void buttonStateGoesAppliedThenApplyThenDownloadStateThenFree() throws Exception {
        String pkg = "com.test.rose";
        // Without a loaded theme, updateButtonState leaves buttonState unset.
        ThemeDetailViewModel viewModel = new ThemeDetailViewModel();
        viewModel.themePkg = pkg;
        viewModel.downloadKey = "http://127.0.0.1/files/rose.zip";
        viewModel.updateButtonState();
        assertNull(viewModel.buttonState.getValue());
        viewModel.themeLiveData.setValue(new Theme());
        viewModel.updateButtonState();
        assertEquals(DownloadStatus.FREE, viewModel.buttonState.getValue());
        // Recording the package as downloadable moves the state from FREE to DOWNLOAD.
        ConfigManager.getInstance().addDownloadPackage(pkg);
        viewModel.updateButtonState();
        assertEquals(DownloadStatus.DOWNLOAD, viewModel.buttonState.getValue());
        // A task keyed by the same URL as downloadKey counts as in progress. It is removed again
        // so the later checks are not stuck at DOWNLOADING.
        DownloadTask task = new DownloadTask(viewModel.downloadKey, folder.newFile().getPath());
        DownloadManager.Holder.INSTANCE.add(task);
        viewModel.updateButtonState();
        assertEquals(DownloadStatus.DOWNLOADING, viewModel.buttonState.getValue());
        DownloadManager.Holder.INSTANCE.remove(task);
        DetailData.theme(folder.getRoot(), "rose", "Rose");
        // installPack is pointed at files/rose.zip under the folder DetailData.theme was given.
        // Once installed, the state is APPLY, and applying the theme gives APPLIED.
        ThemeItem installed = ThemeManager.Holder.INSTANCE.installPack(pkg, new File(folder.getRoot(), "files/rose.zip"));
        viewModel.updateButtonState();
        assertEquals(DownloadStatus.APPLY, viewModel.buttonState.getValue());
        ThemeManager.Holder.INSTANCE.applyTheme(installed);
        viewModel.updateButtonState();
        assertEquals(DownloadStatus.APPLIED, viewModel.buttonState.getValue());
    }

    @Test
    public void receiverTakesOnlyThisScreensDownload() {
        Intent intent = ThemeDetailActivity.intentFactory.createBaseIntent(app, "hot");
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        // Only broadcasts whose url extra equals this key may update the screen.
        activity.getThemeViewModel().downloadKey = "http://127.0.0.1/files/mine.zip";
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        broadcasts.sendBroadcast(new Intent(PackThemeDownloadService.ACTION_PROGRESS)
                .putExtra("url", "http://127.0.0.1/files/other.zip").putExtra("progress", 40));
        // LocalBroadcastManager delivers through a main-thread handler, so the looper is idled
        // before checking.
        shadowOf(Looper.getMainLooper()).idle();
        // A 40 percent broadcast for another URL leaves progress null.
        assertNull(activity.getThemeViewModel().progress.getValue());
        broadcasts.sendBroadcast(new Intent(PackThemeDownloadService.ACTION_PROGRESS)
                .putExtra("url", "http://127.0.0.1/files/mine.zip").putExtra("progress", 40));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(40), activity.getThemeViewModel().progress.getValue());
        // The matching broadcast sets progress to 40 and the label to 40%.
        assertEquals("40%", ((ThemeDetailBinding) activity.getBinding()).tvDownloadPercent.getText().toString());
    }

    /**
     * Reads key_tryout_type from the intent built for a theme config; 0 means the extra was
     * missing.
     */
    private int type(ThemeConfig config) {
        Intent intent = TryoutKeyboardActivity.factory.createIntentForTheme(app, "test", config);
        return intent.getIntExtra("key_tryout_type", 0);
    }

    @Test
    public void tryoutIntentTypeFollowsThemeKind() {
        // Each theme kind maps to its own type: default theme 1, keyboard theme 3, ThemeItem 4,
        // custom theme 5, and a null config 15.
        assertEquals(1, type(ThemeManager.Holder.INSTANCE.getDefaultThemes().get(0)));
        assertEquals(3, type(new KeyboardThemeInfo(app, "com.test.kb", "Kb")));
        assertEquals(4, type(new ThemeItem()));
        assertEquals(5, type(new CustomThemeInfo()));
        assertEquals(15, type(null));
        // The home entry point for the app's own package uses type 1 and carries the package name.
        Intent home = TryoutKeyboardActivity.companion.newIntent(app, app.getPackageName(), "keyboard");
        assertEquals(1, home.getIntExtra("key_tryout_type", 0));
        assertEquals(app.getPackageName(), home.getStringExtra("key_package_name"));
    }
}
