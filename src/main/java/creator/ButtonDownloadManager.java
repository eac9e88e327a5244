/*
 * Single download listener for button styles. Each task carries its ButtonItem in info.tag. A
 * finished zip is unpacked into the item's folder under diy_buttons, and then the item's status
 * and its registered callback are updated. Callbacks are keyed by button id and each is used once.
 */
package creator;

import android.view.View;

import com.bralerix.themecreator.model.ButtonItem;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.customtheme.CustomThemeButtonViewHolder;
import appcontext.AppContextHolder;
import download.DownloadTask;
import theme.ThemeManager;

public final class ButtonDownloadManager implements DownloadTask.DownloadListener {
    private static final ButtonDownloadManager instance = new ButtonDownloadManager();

    /**
     * Accessed while synchronized on the map itself, as in finish().
     */
    public final Map<String, CustomThemeButtonViewHolder.DownloadCallback> callbacks = new HashMap<>();

    public static ButtonDownloadManager getInstance() {
        return instance;
    }

    public File getDownloadDir() {
        // Created on every call if missing, under the app's external files directory.
        File dir = new File(AppContextHolder.getInstance().getContext().getExternalFilesDir(null), "diy_buttons");
        dir.mkdirs();
        return dir;
    }

    public File getButtonDir(String id) {
        return new File(getDownloadDir(), id);
    }

    @Override
    public void onProgress(DownloadTask task, int percent) {
    }

    @Override
    public void onSuccess(DownloadTask task) {
        ButtonItem item = (ButtonItem) task.info.tag;
        File zip = new File(task.info.path);
        try {
            ThemeManager.unzip(zip, getButtonDir(item.getId()));
            // Status 2 after a good unzip and 3 when unzip throws or the download fails; the zip
            // is deleted in both cases.
            item.setStatus(2);
        } catch (IOException e) {
            item.setStatus(3);
        }
        zip.delete();
        finish(item);
    }

    @Override
    public void onFailure(DownloadTask task, Exception error) {
        ButtonItem item = (ButtonItem) task.info.tag;
        item.setStatus(3);
        finish(item);
    }

    private void finish(ButtonItem item) {
        synchronized (callbacks) {
            // remove() makes each callback fire at most once; a button with no callback only has
            // its status changed.
            CustomThemeButtonViewHolder.DownloadCallback callback = callbacks.remove(item.getId());
            if (callback != null) {
                callback.updateStatus(View.GONE, item);
            }
        }
    }
}
