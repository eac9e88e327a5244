package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The app's config: the theme packages that must be downloaded before use (null: none listed). */
public class ConfigManager {
    private static ConfigManager instance;
    public List<String> downloadPackages;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
            if (prefs().contains("download_packages")) {
                instance.downloadPackages = new ArrayList<>(prefs().getStringSet("download_packages", null));
            }
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public void setDownloadPackages(List<String> packages) {
        downloadPackages = packages == null ? null : new ArrayList<>(packages);
        if (packages == null) {
            prefs().edit().remove("download_packages").apply();
        } else {
            prefs().edit().putStringSet("download_packages", new HashSet<>(packages)).apply();
        }
    }
}
