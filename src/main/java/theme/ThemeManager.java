/*
 * Single shared theme registry that resolves themes from four sources and tracks which one is
 * applied. The sources are built-in defaults, installed theme apps, packs unpacked under
 * files/themes, and custom themes kept in custom_themes.json. Nearly every public method first
 * calls ensure(), which reloads custom themes and the saved current theme whenever the application
 * context differs from the last one seen. Custom edits go through saveTheme and reach disk only on
 * commit(). Decoded images are cached by path until the context changes or a pack is installed.
 */
package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bralerix.plugin.manager.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ikeyboard.theme.cool.girl.style.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import customtheme.CustomThemeInfo;
import defaulttheme.DefaultThemeInfo;
import keyboardtheme.KeyboardThemeInfo;
import themeitem.ThemeItem;
import thememanager.ThemeChangeCallback;

public class ThemeManager {
    /**
     * Created when the class loads; the constructor calls ensure() only if App.getInstance() is
     * non-null, otherwise the first later call that runs ensure() does the loading.
     */
    public static final ThemeManager instance = new ThemeManager();

    /**
     * Holder and Companion re-expose this same instance under other names.
     */
    public static final class Holder {
        public static final ThemeManager INSTANCE = theme.ThemeManager.instance;
        public static final ThemeManager instance = theme.ThemeManager.instance;
        public static final ThemeManager ThemeManager = theme.ThemeManager.instance;
    }

    public static final class Companion {
        public static final ThemeManager INSTANCE = theme.ThemeManager.instance;
    }

    public interface ThemeListener {
        void onThemeChanged(ThemeConfig theme);
    }

    /**
     * Every assignment in this class sets currentTheme and currentConfig together, so both point
     * to the same theme.
     */
    public ThemeConfig currentTheme;
    public ThemeConfig currentConfig;
    public ThemeChangeCallback callback = new ThemeChangeCallback(this);
    /**
     * Keyed by absolute file path; filled by loadDrawable and emptied by ensure() on a context
     * change and by installPack.
     */
    public final Map<String, Drawable> cache = new HashMap<>();
    /**
     * Copy-on-write, so notifyListeners iterates a snapshot even if a listener adds or removes
     * itself during the callback.
     */
    public final List<ThemeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * In-memory copy of custom_themes.json with the newest saved theme first; written back only by
     * commit().
     */
    private final List<CustomThemeInfo> customThemes = new ArrayList<>();
    private final Gson gson = new Gson();
    private Context context;

    public ThemeManager() {
        if (App.getInstance() != null) {
            ensure();
        }
    }

    /**
     * Returns the application context, reloading shared state only when it is a different object
     * from the cached one; the first call always reloads because context starts null.
     */
    private Context ensure() {
        Context ctx = App.getContext();
        if (ctx != context) {
            context = ctx;
            // Drops images and custom themes tied to the previous context before reloading them.
            cache.clear();
            customThemes.clear();
            File file = new File(ctx.getFilesDir(), "custom_themes.json");
            if (file.exists()) {
                try (Reader reader = new FileReader(file)) {
                    // A failed read or parse is only logged, leaving the custom list empty.
                    List<CustomThemeInfo> saved = gson.fromJson(reader, new TypeToken<List<CustomThemeInfo>>() {}.getType());
                    if (saved != null) {
                        customThemes.addAll(saved);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // context was assigned above, so the ensure() calls nested inside this lookup see no
            // change and do not reload again. The saved package defaults to this app's own
            // package, which matches the first default theme; if no source resolves it, the first
            // default is used.
            ThemeConfig theme = getThemeByPackage(prefs().getString("current_theme", ctx.getPackageName()));
            currentTheme = currentConfig = theme != null ? theme : getDefaultThemes().get(0);
        }
        return ctx;
    }

    private SharedPreferences prefs() {
        // Needs context already set, which is why callers run ensure() first.
        return context.getSharedPreferences("theme_manager", Context.MODE_PRIVATE);
    }

    public ThemeConfig getCurrentTheme(Context context) {
        ensure();
        return currentTheme;
    }

    /**
     * Builds two fresh objects on every call, for this app's package and the same package plus
     * .dark, so callers get new instances each time.
     */
    public List<DefaultThemeInfo> getDefaultThemes() {
        Context ctx = ensure();
        List<DefaultThemeInfo> list = new ArrayList<>();
        list.add(new DefaultThemeInfo(ctx, ctx.getPackageName(), ctx.getString(R.string.app_name), ""));
        list.add(new DefaultThemeInfo(ctx, ctx.getPackageName() + ".dark", ctx.getString(R.string.theme_dark_name), "dark_"));
        return list;
    }

    public DefaultThemeInfo findDefaultTheme(String pkg) {
        for (DefaultThemeInfo theme : getDefaultThemes()) {
            if (theme.packageName.equals(pkg)) {
                return theme;
            }
        }
        return null;
    }

    /**
     * Example: own package a.b.theme.c gives a.b.theme. (the index of .theme. plus its seven
     * characters), while a package without .theme., such as a.b, gives a.b.
     */
    private String themePackagePrefix(Context ctx) {
        String own = ctx.getPackageName();
        int i = own.indexOf(".theme.");
        return i < 0 ? own + "." : own.substring(0, i + 7);
    }

    public KeyboardThemeInfo findKeyboardTheme(String pkg) {
        Context ctx = ensure();
        // Accepts only other installed packages that share that prefix; null, this app itself, and
        // packages that cannot be found return null.
        if (pkg == null || pkg.equals(ctx.getPackageName()) || !pkg.startsWith(themePackagePrefix(ctx))) {
            return null;
        }
        try {
            PackageManager pm = ctx.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            Context packageContext = ctx.createPackageContext(pkg, 0);
            return new KeyboardThemeInfo(packageContext, pkg, String.valueOf(pm.getApplicationLabel(info)));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public List<KeyboardThemeInfo> getKeyboardThemes() {
        List<KeyboardThemeInfo> list = new ArrayList<>();
        // Calls findKeyboardTheme per installed package, so each match costs an application-info
        // lookup and a package context.
        for (PackageInfo info : ensure().getPackageManager().getInstalledPackages(0)) {
            KeyboardThemeInfo theme = findKeyboardTheme(info.packageName);
            if (theme != null) {
                list.add(theme);
            }
        }
        return list;
    }

    private File packsDir() {
        return new File(ensure().getFilesDir(), "themes");
    }

    public ArrayList<ThemeItem> getThemes() {
        ArrayList<ThemeItem> list = new ArrayList<>();
        // Each subdirectory of files/themes is one pack; listFiles returns null when the directory
        // does not exist, which yields an empty list.
        File[] dirs = packsDir().listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                ThemeItem item = readPack(dir);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * The directory name becomes packageName and themeId and is the fallback name; dir is set
     * after parsing because it is transient and never comes from the JSON.
     */
    private ThemeItem readPack(File dir) {
        File config = new File(dir, "config.json");
        if (!config.isFile()) {
            return null;
        }
        try (Reader reader = new FileReader(config)) {
            // An empty config makes fromJson return null, so the assignment below throws; that is
            // caught and logged, and the pack is skipped.
            ThemeItem item = gson.fromJson(reader, ThemeItem.class);
            item.dir = dir;
            item.packageName = item.themeId = dir.getName();
            if (item.name == null) {
                item.name = dir.getName();
            }
            item.themeName = item.name;
            return item;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ThemeConfig findThemeConfig(String pkg) {
        // Null or empty names are rejected so the packs directory itself is never read as a pack.
        return pkg == null || pkg.isEmpty() ? null : readPack(new File(packsDir(), pkg));
    }

    public ThemeConfig findTheme(String pkg) {
        return findThemeConfig(pkg);
    }

    public ThemeConfig findFallbackThemeConfig(String pkg) {
        for (CustomThemeInfo theme : getCustomThemes()) {
            if (theme.packageName.equals(pkg)) {
                return theme;
            }
        }
        return null;
    }

    public List<CustomThemeInfo> getCustomThemes() {
        ensure();
        return new ArrayList<>(customThemes);
    }

    /**
     * Lookup order is default, installed theme app, unpacked pack, custom theme, and the first
     * non-null wins, so a later source is hidden when an earlier one uses the same package name.
     */
    public ThemeConfig getThemeByPackage(String pkg) {
        ThemeConfig theme = findDefaultTheme(pkg);
        if (theme == null) {
            theme = findKeyboardTheme(pkg);
        }
        if (theme == null) {
            theme = findThemeConfig(pkg);
        }
        return theme != null ? theme : findFallbackThemeConfig(pkg);
    }

    public List<ThemeConfig> getAllThemes() {
        // Same sources in the same order as getThemeByPackage, with no removal of duplicates
        // across sources.
        List<ThemeConfig> list = new ArrayList<>(getDefaultThemes());
        list.addAll(getKeyboardThemes());
        list.addAll(getThemes());
        list.addAll(getCustomThemes());
        return list;
    }

    /** The tryout screen's check: this package is already the current theme. */
    public boolean isThemeAvailable(String pkg) {
        return isApplied(pkg);
    }

    public boolean isAvailable(String pkg) {
        return getThemeByPackage(pkg) != null;
    }

    public boolean isApplied(String pkg) {
        ensure();
        // Compares package names, so a different object with the same package still counts as
        // applied.
        return currentTheme != null && currentTheme.packageName.equals(pkg);
    }

    public void applyTheme(ThemeConfig theme) {
        ensure();
        currentTheme = currentConfig = theme;
        // Only the package name is persisted; after a context change ensure() resolves it again
        // through getThemeByPackage. Listeners run synchronously on the calling thread.
        prefs().edit().putString("current_theme", theme.packageName).apply();
        notifyListeners(theme);
    }

    public int getThemeColor(String name, int def) {
        ensure();
        return currentTheme == null ? def : currentTheme.getColor(name, def);
    }

    public void addThemeListener(ThemeListener listener) {
        // Ignores a listener already registered, so each one is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeThemeListener(ThemeListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(ThemeConfig theme) {
        for (ThemeListener listener : listeners) {
            listener.onThemeChanged(theme);
        }
    }

    public CustomThemeInfo saveTheme(CustomThemeInfo data) {
        Context ctx = ensure();
        // Works on a copy made by a JSON round trip, so later edits to data leave the stored entry
        // untouched. Only packageName is written back to data, so saving the same object again
        // replaces its entry instead of adding another.
        CustomThemeInfo saved = gson.fromJson(gson.toJson(data), CustomThemeInfo.class);
        if (saved.packageName == null) {
            // New ids take the form of the own package, then .custom, then the current time in
            // milliseconds.
            saved.packageName = ctx.getPackageName() + ".custom" + System.currentTimeMillis();
        }
        saved.themeId = saved.packageName;
        if (saved.name == null) {
            saved.name = ctx.getString(R.string.theme_custom_name);
        }
        saved.themeName = saved.name;
        data.packageName = saved.packageName;
        // A background image outside files/custom_themes is copied there as the package name plus
        // .png and the path repointed; if the path already is that file, or copying fails, it is
        // left unchanged.
        if (saved.backgroundPath != null && new File(saved.backgroundPath).isFile()) {
            File dir = new File(ctx.getFilesDir(), "custom_themes");
            File target = new File(dir, saved.packageName + ".png");
            if (!target.getAbsolutePath().equals(saved.backgroundPath)) {
                dir.mkdirs();
                try (InputStream in = new FileInputStream(saved.backgroundPath); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                    saved.backgroundPath = target.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A matching package is replaced in place, keeping its position; a new theme goes to the
        // front.
        for (int i = 0; i < customThemes.size(); i++) {
            if (customThemes.get(i).packageName.equals(saved.packageName)) {
                customThemes.set(i, saved);
                return saved;
            }
        }
        customThemes.add(0, saved);
        return saved;
    }

    public void commit() {
        Context ctx = ensure();
        // Overwrites the file with the whole in-memory list.
        try (Writer writer = new FileWriter(new File(ctx.getFilesDir(), "custom_themes.json"))) {
            gson.toJson(customThemes, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unpacks into files/themes under pkg and writes an empty JSON object as config.json when the
     * zip had none, so readPack accepts the pack. The image cache is cleared because files may
     * have been replaced.
     */
    public ThemeItem installPack(String pkg, File zip) throws IOException {
        File dir = new File(packsDir(), pkg);
        unzip(zip, dir);
        File config = new File(dir, "config.json");
        if (!config.exists()) {
            try (Writer writer = new FileWriter(config)) {
                writer.write("{}");
            }
        }
        cache.clear();
        return readPack(dir);
    }

    /** Unpacks a zip into dir, keeping its folders (a theme pack, a button style). */
    public static void unzip(File zip, File dir) throws IOException {
        dir.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Entries whose names contain .. are skipped and not written.
                if (entry.getName().contains("..")) {
                    continue;
                }
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created here because a zip need not list directory entries
                // before the files inside them.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies until read returns no more bytes; on a ZipInputStream this stops at the end of
        // the current entry, leaving the stream ready for the next one.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Returns null when the file is missing or cannot be decoded; such misses are not cached, so
     * they are retried on every call.
     */
    public Drawable loadDrawable(File file) {
        String key = file.getAbsolutePath();
        Drawable drawable = cache.get(key);
        if (drawable == null && file.isFile()) {
            Bitmap bitmap = BitmapFactory.decodeFile(key);
            if (bitmap != null) {
                drawable = new BitmapDrawable(ensure().getResources(), bitmap);
                cache.put(key, drawable);
            }
        }
        return drawable;
    }

    public static int parseColor(String color, int def) {
        try {
            // Null or unparseable strings return def; Color.parseColor accepts #RRGGBB, #AARRGGBB
            // and a set of color names.
            return color == null ? def : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }
}
