/*
 * Shows the clipboard panel as a popup and lets it respond to a clear request while it is open.
 * createView inflates the layout and builds a ClipboardHolder, keeping only a weak reference to
 * it. onShow subscribes to EventBus so that onMessageEvent can receive UiEvent on the main thread.
 * A UiEvent of type 38 empties both the ClipboardHistory items and the holder's displayed list. It
 * then refreshes the empty state. onDestroy must follow onShow, because it unregisters from the
 * same bus.
 */
package popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.menu.ClipboardHolder;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.model.app.ClipBoardItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import floating.FloatType;
import clipboard.ClipboardHistory;
import overlay.PopupBase;
import events.UiEvent;
import features.FeatureManager;

/**
 * Popup around the clipboard panel. While it is shown, clipboardListener is registered with
 * ClipboardHistory and FLOAT_CLIPBOARD_CLEAR is enabled. onDestroy undoes both.
 */
public final class ClipboardPopup extends PopupBase {
    /**
     * A weak reference, so the popup does not keep the holder alive by itself; each use checks
     * get() for null.
     */
    public WeakReference<ClipboardHolder> clipboardHolder;

    /**
     * The same listener instance is added in onShow and removed in onDestroy, so the remove
     * matches the add.
     */
    public ClipboardListener clipboardListener = new ClipboardListener(ClipboardPopup.this);

    @Override
    public View createView(Context context) {
        View root = View.inflate(context, R.layout.popup_clipboard, null);
        ClipboardHolder holder = new ClipboardHolder(context, root);
        clipboardHolder = new WeakReference<>(holder);
        return root;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        CopyOnWriteArrayList listeners = ClipboardHistory.getInstance().listeners;
        if (listeners != null) {
            listeners.remove(clipboardListener);
        }
        if (FeatureManager.isEnabled(FloatType.FLOAT_CLIPBOARD_CLEAR)) {
            FeatureManager.disable(FloatType.FLOAT_CLIPBOARD_CLEAR);
        }
        super.onDestroy();
    }

    @Override
    public void onShow(String type) {
        super.onShow(type);
        EventBus.getDefault().register(this);
        // CopyOnWriteArrayList lets the listener be added or removed while ClipboardHistory is
        // iterating over its listeners.
        CopyOnWriteArrayList listeners = ClipboardHistory.getInstance().listeners;
        if (listeners != null) {
            listeners.add(clipboardListener);
        }
        // The enabled check keeps enable from being called again when the feature is already on.
        if (!FeatureManager.isEnabled(FloatType.FLOAT_CLIPBOARD_CLEAR)) {
            FeatureManager.enable(FloatType.FLOAT_CLIPBOARD_CLEAR, null);
        }
    }

    /**
     * Runs on the main thread, so clearing the adapter's list and notifying it happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UiEvent event) {
        if (event == null) {
            return;
        }
        switch (event.type) {
            case 38:
                if (clipboardHolder != null && clipboardHolder.get() != null) {
                    ClipboardHolder holder = clipboardHolder.get();
                    // Clear the stored clipboard items
                    ClipboardHistory manager = holder.store;
                    if (manager != null) {
                        List<ClipBoardItem> items = manager.items;
                        // An empty or null history list is left alone, so onItemsChanged(false) is
                        // only called when items were really removed.
                        if (items != null && !items.isEmpty()) {
                            manager.items.clear();
                            manager.onItemsChanged(false);
                        }
                    }
                    // Clear the displayed list
                    ArrayList<?> entries = holder.items;
                    if (entries != null && !entries.isEmpty()) {
                        // The holder's list is cleared separately from the history because the
                        // adapter shows its own ArrayList.
                        holder.items.clear();
                        RecyclerView.Adapter<?> adapter = holder.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Runs even when nothing was cleared, so the empty-state view matches the
                    // lists after any type 38 event.
                    holder.updateEmptyState();
                }
                break;
        }
    }
}
