/*
 * Toggles the pinned state of one clipboard row when its pin button is tapped, working on the
 * outer holder's list and saving the change through its store. Unpinning stamps the item with the
 * current time, re-sorts the list and moves the row to its new index. Pinning is refused with a
 * toast once five items are pinned. Otherwise the item is stamped, moved to the front and the list
 * scrolled to the top. Every path ends by notifying the background service and logging a pin click
 * event.
 */
package app.keyboard.menu;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.event.app.EventReporter;
import com.bralerix.model.app.ClipBoardItem;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import features.FeatureManager;
import service.BackgroundServiceHolder;

public final class PinClickListener implements android.view.View.OnClickListener {

    public final ClipboardHolder.ClipboardAdapter adapter;
    public final ClipBoardItem item;
    /**
     * Position captured at bind time; it is checked against the list size before use.
     */
    public final int position;

    public PinClickListener(ClipboardHolder.ClipboardAdapter adapter, ClipBoardItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClipboardHolder.ClipboardAdapter clickAdapter = this.adapter;
        ClipBoardItem clickedItem = this.item;
        int index = this.position;

        Objects.requireNonNull(clickAdapter);
        if (clickedItem.isTop()) {
            ClipboardHolder holder = clickAdapter.holder;
            Objects.requireNonNull(holder);
            // A position outside the list skips the change but still reports the click at the end.
            if (index >= 0 && holder.items != null && index < holder.items.size()) {

                ClipBoardItem current = holder.items.get(index);
                if (current != null && current.isValid() && holder.store != null) {
                    // The item is stamped and unpinned before the sort, so the sort sees its new
                    // state; the store is saved after the sort.
                    current.setTimestamp(System.currentTimeMillis());
                    current.setTop(false);
                    Collections.sort(holder.items);
                    holder.store.saveItem(current);
                    if (holder.adapter != null) {
                        // With more than one row, the move is animated and every row between the
                        // old and new index is rebound, so their captured positions match again.
                        // E.g. moving from index 1 to 4 notifies a move from 1 to 4 and a change
                        // of 4 rows starting at 1.
                        if (holder.items.size() > 1) {
                            int newIndex = holder.items.indexOf(current);
                            if (newIndex >= 0) {
                                if (index > newIndex) {
                                    holder.adapter.notifyItemMoved(index, newIndex);
                                    holder.adapter.notifyItemRangeChanged(newIndex, index - newIndex + 1);
                                } else if (index == newIndex) {
                                    holder.adapter.notifyItemRangeChanged(newIndex, 1);
                                } else {
                                    holder.adapter.notifyItemMoved(index, newIndex);
                                    holder.adapter.notifyItemRangeChanged(index, newIndex - index + 1);
                                }
                            }
                        } else {
                            // A single row is simply redrawn.
                            holder.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else {
            ClipboardHolder countHolder = clickAdapter.holder;
            boolean limitReached = false;
            // Counts the pinned items in the list; null entries are skipped.
            if (countHolder.items != null && !countHolder.items.isEmpty()) {
                int topCount = 0;
                Iterator iterator = countHolder.items.iterator();

                while(iterator.hasNext()) {
                    ClipBoardItem entry = (ClipBoardItem)iterator.next();
                    if (entry != null && entry.isTop()) {
                        ++topCount;
                    }
                }

                int maxTopCount = 5;
                // Pinning is refused at five or more pinned items: five pinned items reach the
                // limit, while four allow one more.
                limitReached = topCount >= maxTopCount;
            }

            if (limitReached) {
                FeatureManager.showToast(R.string.clipboard_top_limited);
            } else {
                ClipboardHolder pinHolder = clickAdapter.holder;
                // A position outside the list, an invalid item or a missing store reports the
                // click and returns before any change.
                if (index < 0 || pinHolder.items == null || index >= pinHolder.items.size()) {
                    Objects.requireNonNull(clickAdapter.holder);
                    BackgroundServiceHolder.getInstance().onClipboardAction();
                    EventReporter.reportEvent("copy_paste_tip", "pin", "click", null, null);
                    return;
                }

                ClipBoardItem pinned = pinHolder.items.get(index);
                if (pinned == null || !pinned.isValid() || pinHolder.store == null) {
                    Objects.requireNonNull(clickAdapter.holder);
                    BackgroundServiceHolder.getInstance().onClipboardAction();
                    EventReporter.reportEvent("copy_paste_tip", "pin", "click", null, null);
                    return;
                }

                pinned.setTimestamp(System.currentTimeMillis());
                pinned.setTop(true);
                // The item is moved to index 0 by hand rather than by sorting, so it lands first
                // among the pinned rows.
                pinHolder.items.remove(index);
                pinHolder.items.add(0, pinned);
                pinHolder.store.saveItem(pinned);
                if (pinHolder.adapter != null) {
                    if (pinHolder.items.size() > 1) {
                        // Animates the move to the top and rebinds every row, since every position
                        // from 0 to the old index shifted. It then scrolls to the first row.
                        pinHolder.adapter.notifyItemMoved(index, 0);
                        pinHolder.adapter.notifyItemRangeChanged(0, pinHolder.items.size());
                        LinearLayoutManager layoutManager = pinHolder.layoutManager;
                        if (layoutManager != null) {
                            layoutManager.scrollToPositionWithOffset(0, 0);
                        }
                    } else {
                        pinHolder.adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // Reached after the unpin branch, a refused pin or a finished pin.
        Objects.requireNonNull(clickAdapter.holder);
        BackgroundServiceHolder.getInstance().onClipboardAction();
        EventReporter.reportEvent("copy_paste_tip", "pin", "click", null, null);
    }

}
