/*
 * Removes the clipboard entry at a fixed position from both the holder's visible list and its
 * store, then notifies the adapter and refreshes the empty state.
 */
package app.keyboard.menu;

import android.view.View;

import com.bralerix.model.app.ClipBoardItem;

public final class RemoveClickListener implements View.OnClickListener {
    public final ClipboardHolder.ClipboardAdapter adapter;
    public final int position;

    public RemoveClickListener(ClipboardHolder.ClipboardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClipboardHolder holder = adapter.holder;
        // Positions that no longer exist, such as a stale click after earlier removals, are
        // ignored.
        if (position < 0 || holder.items == null || position >= holder.items.size()) {
            return;
        }
        ClipBoardItem item = holder.items.remove(position);
        holder.store.items.remove(item);
        holder.store.onItemsChanged(false);
        adapter.notifyItemRemoved(position);
        // Rows after the removed one are rebound so they pick up their shifted positions. Example:
        // removing position 2 of 5 leaves 4 items and rebinds positions 2 and 3.
        adapter.notifyItemRangeChanged(position, holder.items.size() - position);
        holder.updateEmptyState();
    }
}
