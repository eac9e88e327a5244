/*
 * Keeps the list of downloaded package names in the "config" preferences. getInstance rebuilds the
 * singleton whenever App.getContext() returns a different context, reloading the list from the
 * stored set.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ConfigManager {
    private static ConfigManager instance;
    /**
     * Null until a stored set exists or the first add.
     */
    public List<String> downloadPackages;
    private Context context;

    public static synchronized ConfigManager getInstance() {
        if (instance == null || instance.context != App.getContext()) {
            instance = new ConfigManager();
            instance.context = App.getContext();
            if (prefs().contains("download_packages")) {
                // Copied into a new list, so the set returned by SharedPreferences is never
                // edited.
                instance.downloadPackages = new ArrayList<>(prefs().getStringSet("download_packages", null));
            }
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public synchronized void addDownloadPackage(String pkg) {
        if (downloadPackages == null) {
            downloadPackages = new ArrayList<>();
        }
        if (!downloadPackages.contains(pkg)) {
            downloadPackages.add(pkg);
            // Duplicates are skipped; the whole list is written as a set, so its order is not kept
            // across reloads.
            prefs().edit().putStringSet("download_packages", new HashSet<>(downloadPackages)).apply();
        }
    }
}
