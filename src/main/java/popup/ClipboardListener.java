/*
 * Refreshes an open clipboard popup when a clip is added to the history: it copies the store's
 * items, sorts them and redraws the list.
 */
package popup;

import java.util.ArrayList;
import java.util.Collections;

import app.keyboard.menu.ClipboardHolder;
import clipboard.ClipboardHistory;

public final class ClipboardListener implements ClipboardHistory.Listener {
    public final ClipboardPopup popup;

    public ClipboardListener(ClipboardPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClipboardChanged(boolean added) {
        ClipboardHolder holder = popup.clipboardHolder == null ? null : popup.clipboardHolder.get();
        // Removal events and a popup with no live holder are ignored, so the list is rebuilt only
        // on additions.
        if (!added || holder == null) {
            return;
        }
        holder.items = new ArrayList<>(holder.store.getItems());
        Collections.sort(holder.items);
        holder.adapter.notifyDataSetChanged();
        holder.updateEmptyState();
    }
}
