/*
 * Singleton that locates downloaded sounds in a "sounds" folder under the app's files directory,
 * lists and deletes them, and adds a theme sound entry when the current theme has one.
 */
package sounds;

import com.bralerix.plugin.manager.App;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import theme.ThemeConfig;
import theme.ThemeManager;

public final class SoundManager {
    public static final int FREE_COUNT = 3;
    private static final SoundManager instance = new SoundManager();

    public static SoundManager getInstance() {
        return instance;
    }

    public ArrayList<Sound> getExtraSounds() {
        ArrayList<Sound> sounds = new ArrayList<>();
        ThemeConfig themeConfig = ThemeManager.Holder.INSTANCE.currentTheme;
        // The synthetic entry is added only if a theme is loaded and reports a sound.
        if (themeConfig != null && themeConfig.hasSound()) {
            Sound sound = new Sound();
            sound.name = "Theme.Sound";
            sound.type = 4;
            sounds.add(sound);
        }
        return sounds;
    }

    public int getFreeCount(List<Sound> sounds) {
        // At most three sounds are free, so 5 sounds give 3 and 2 sounds give 2.
        return Math.min(FREE_COUNT, sounds.size());
    }

    public File getSoundDir(String name) {
        return new File(new File(App.getContext().getFilesDir(), "sounds"), name);
    }

    public ArrayList<String> getDownloadedSoundNames() {
        String[] names = new File(App.getContext().getFilesDir(), "sounds").list();
        ArrayList<String> list = new ArrayList<>();
        // File.list returns null when the folder is missing, which yields an empty list; otherwise
        // names are sorted in natural string order.
        if (names != null) {
            Arrays.sort(names);
            list.addAll(Arrays.asList(names));
        }
        return list;
    }

    public void deleteSound(String name) {
        File dir = getSoundDir(name);
        File[] files = dir.listFiles();
        // Only the folder's direct files are deleted before the folder itself, since a non-empty
        // directory cannot be deleted.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
    }
}
