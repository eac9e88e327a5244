/*
 * Keeps the process-wide clipboard history list, persisted as JSON under the items key in the
 * clipboard shared preferences. getInstance lazily creates the singleton and reloads the list
 * whenever the app context has changed. addClip stamps an existing entry or creates one, saveItem
 * puts new entries first and writes the list, and onItemsChanged writes again and notifies
 * listeners. Listeners live in a copy-on-write list, so they can be added or removed while a
 * notification loop runs.
 */
package clipboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.model.app.ClipBoardItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import appcontext.AppContextHolder;

public final class ClipboardHistory {
    public interface Listener {
        void onClipboardChanged(boolean added);
    }

    private static ClipboardHistory instance;

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public final List<ClipBoardItem> items = new ArrayList<>();
    public long lastClipTime;

    private Context context;

    public static synchronized ClipboardHistory getInstance() {
        if (instance == null) {
            instance = new ClipboardHistory();
        }
        // Comparing context identity loads the saved list the first time and again if the app
        // context is replaced; clearing first keeps entries from being doubled.
        if (instance.context != AppContextHolder.getInstance().getContext()) {
            instance.context = AppContextHolder.getInstance().getContext();
            instance.items.clear();
            List<ClipBoardItem> saved = new Gson().fromJson(instance.prefs().getString("items", "[]"),
                    new TypeToken<List<ClipBoardItem>>() {}.getType());
            instance.items.addAll(saved);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("clipboard", Context.MODE_PRIVATE);
    }

    public List<ClipBoardItem> getItems() {
        return items;
    }

    public void addClip(String text) {
        ClipBoardItem item = null;
        // Matches by content and keeps the last equal entry; a matched entry keeps its place in
        // the list and only gets a fresh timestamp.
        for (ClipBoardItem old : items) {
            if (old.getContent() != null && old.getContent().equals(text)) {
                item = old;
            }
        }
        lastClipTime = System.currentTimeMillis();
        if (item == null) {
            item = new ClipBoardItem(text, lastClipTime);
        }
        item.setTimestamp(lastClipTime);
        saveItem(item);
        onItemsChanged(true);
    }

    public void saveItem(ClipBoardItem item) {
        // ClipBoardItem does not override equals, so this is an identity check: a reused entry is
        // not inserted twice, and a new one goes to index 0.
        if (!items.contains(item)) {
            items.add(0, item);
        }
        save();
    }

    public void onItemsChanged(boolean added) {
        save();
        for (Listener listener : listeners) {
            listener.onClipboardChanged(added);
        }
    }

    private void save() {
        prefs().edit().putString("items", new Gson().toJson(items)).apply();
    }
}
