/*
 * Shows the clipboard history inside a keyboard menu panel as a vertical list whose rows can be
 * swiped aside to reveal pin, share and remove buttons. The constructor fills a local list with
 * the history singleton's items, sorts it by the items' natural order and hands it to an inner
 * adapter. The adapter, the row holders and the click listeners it creates all read and reorder
 * that one list through the outer holder. Pinned rows get a grey background and a top marker.
 * Tapping a row's text hands the text on through the event bus. The empty label is set from the
 * list at the end of the constructor.
 */
package app.keyboard.menu;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import listeners.ResetRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import action.TextActionListener;
import base.MenuHolder;
import clipboard.ClipboardHistory;
import events.UiEvent;
import swipe.SwipeCallback;
import swipe.SwipeScrollListener;
import swipe.SwipeTouchHelper;
import theme.ThemeManager;
import util.DisplayUtils;

public final class ClipboardHolder extends MenuHolder implements View.OnClickListener {
    public Context context;
    public ClipboardAdapter adapter;
    /**
     * Sorted working list behind the adapter; the adapter's count and bindings and
     * PinClickListener's reordering all use this list, not the store's own.
     */
    public ArrayList<ClipBoardItem> items;
    /**
     * History singleton; pin changes are written back to it through saveItem.
     */
    public ClipboardHistory store;
    public LinearLayoutManager layoutManager;
    public AppCompatTextView emptyView;

    /**
     * Binds rows straight from the outer items list. Its holder field lets the listeners it
     * creates reach the outer list, store and layout manager.
     */
    public final class ClipboardAdapter extends RecyclerView.Adapter {
        // Outer holder, read by the item click listeners.
        final ClipboardHolder holder = ClipboardHolder.this;

        @Override public int getItemCount() {
            // A null list counts as empty, so the list shows no rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ClipboardItemHolder itemHolder = (ClipboardItemHolder) viewHolder;
            ClipBoardItem item = items != null && position < items.size() ? items.get(position) : null;
            // Null content is shown as an empty string, which the paste listener ignores because
            // it skips empty text.
            String text = item.getContent() == null ? "" : item.getContent();

            itemHolder.textView.setText(text);
            // Each bind captures the current position in new listeners. A row whose position
            // changes must be rebound before its buttons act on the right entry, and the range
            // notifications in PinClickListener cause that rebind.
            itemHolder.textView.setOnClickListener(new TaggedClickListener(this, text, 0));

            itemHolder.textView.post(new ResetRunnable(itemHolder, 6));

            itemHolder.topButton.setOnClickListener(new PinClickListener(this, item, position));

            itemHolder.removeButton.setOnClickListener(new RemoveClickListener(this, position));

            itemHolder.shareButton.setOnClickListener(new TextActionListener(this, text, 1));

            // Holders are recycled between pinned and unpinned items, so the else branch undoes
            // each change made for a pinned row: icon, background and split bar.
            if (item.isTop()) {
                itemHolder.topIcon.setVisibility(View.VISIBLE);
                itemHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.top_gray_background));
                itemHolder.splitButton.setVisibility(View.VISIBLE);
            } else {
                itemHolder.topIcon.setVisibility(View.GONE);
                itemHolder.itemLayout.setBackground(null);
                itemHolder.splitButton.setVisibility(View.GONE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, since the RecyclerView adds the row view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.setting_clipboard_item, parent, false);
            return new ClipboardItemHolder(view);
        }
    }

    /**
     * Row holder that also gives the swipe helper the view to slide (the row layout), the content
     * view (the text) and how far a row may open.
     */
    public static final class ClipboardItemHolder extends RecyclerView.ViewHolder implements SwipeTouchHelper.SwipeableHolder {
        public final View itemLayout;
        public View removeButton;
        public View shareButton;
        public View slide;
        public View splitButton;
        public View topButton;
        public View topIcon;
        public final TextView textView;

        public ClipboardItemHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(R.id.rl_clipboard_item);
            this.textView = (TextView) view.findViewById(R.id.tv1);
            this.topButton = view.findViewById(R.id.button_top);
            this.shareButton = view.findViewById(R.id.button_share);
            this.removeButton = view.findViewById(R.id.button_remove);
            this.slide = view.findViewById(R.id.slide);
            this.topIcon = view.findViewById(R.id.iv_clipboard_item_top);
            this.splitButton = view.findViewById(R.id.view_button_split);
        }

        @Override public final float getActionWidth() {
            // Swipe opening width is 144dp converted to pixels for the display density, e.g. 432px
            // at density 3.
            return DisplayUtils.dpToPx(this.itemView.getContext(), 144.0f);
        }

        @Override public final View getSwipeView() {
            return this.itemLayout;
        }

        @Override public final View getContentView() {
            return this.textView;
        }
    }

    public ClipboardHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.store = ClipboardHistory.getInstance();
        // The list and the empty label come from the menu layout; the label takes the theme's
        // suggestion color.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.coverflow);
        this.emptyView = (AppCompatTextView) view.findViewById(R.id.tv_clipboard_empty);
        this.emptyView.setTextColor(ThemeManager.Holder.INSTANCE.getThemeColor("colorSuggested", 0));
        this.layoutManager = new LinearLayoutManager(this.context);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new ClipboardAdapter();
        recyclerView.setAdapter(this.adapter);
        // Attach the swipe helper to the list, detaching it from any previous list first.
        SwipeCallback callback = new SwipeCallback();
        SwipeTouchHelper touchHelper = new SwipeTouchHelper(callback);
        RecyclerView attachedView = touchHelper.recyclerView;
        // Attaching is skipped when the helper already points at this list, so its listeners and
        // decoration are not registered a second time.
        if (attachedView != recyclerView) {
            if (attachedView != null) {
                attachedView.removeItemDecoration(touchHelper);
                touchHelper.recyclerView.removeOnItemTouchListener(touchHelper.itemTouchListener);
                touchHelper.recyclerView.removeOnChildAttachStateChangeListener(touchHelper);
                // Calls the callback's clearView once for each pending animation, then empties the
                // animation list.
                int size = touchHelper.animations.size();
                while (true) {
                    size--;
                    if (size < 0) {
                        break;
                    }
                    touchHelper.callback.clearView(touchHelper.animations.get(0).viewHolder);
                }
                touchHelper.animations.clear();
                // The velocity tracker is recycled and the field nulled before the helper moves to
                // the new list.
                VelocityTracker velocityTracker = touchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.velocityTracker = null;
                }
            }
            touchHelper.recyclerView = recyclerView;
            Resources resources = recyclerView.getResources();
            // Escape and maximum swipe velocities come from dimension resources and the touch slop
            // from the platform configuration, all in pixels, before any listener is added.
            touchHelper.swipeEscapeVelocity = resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_velocity);
            touchHelper.maxSwipeVelocity = resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_max_velocity);
            touchHelper.touchSlop = ViewConfiguration.get(touchHelper.recyclerView.getContext()).getScaledTouchSlop();
            // The helper registers as item decoration, item-touch listener and child-attach
            // listener, and through SwipeScrollListener as scroll listener, on the new list.
            touchHelper.recyclerView.addItemDecoration(touchHelper);
            touchHelper.recyclerView.addOnItemTouchListener(touchHelper.itemTouchListener);
            touchHelper.recyclerView.addOnChildAttachStateChangeListener(touchHelper);
            touchHelper.recyclerView.addOnScrollListener(new SwipeScrollListener(touchHelper));
        }
        touchHelper.mode = 2;
        // A new list holding the store's items, so sorting and pin moves change only this list and
        // leave the store's list order alone.
        this.items = new ArrayList<>(this.store.getItems());
        Collections.sort(this.items);
        // Rows are refreshed once the list is filled, then the empty label is set to match it.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }

    /**
     * Shows the empty label for a null or empty list and hides it otherwise. Does
     * nothing when there is no label view.
     */
    public final void updateEmptyState() {
        View view;
        int visibility;
        if (this.emptyView != null) {
            if (this.items != null && !this.items.isEmpty()) {
                view = this.emptyView;
                visibility = View.GONE;
            } else {
                view = this.emptyView;
                visibility = View.VISIBLE;
            }
            view.setVisibility(visibility);
        }
    }

    @Override
    public final void onClick(View view) {
        // Without a context the click is ignored.
        if (this.context == null) {
            return;
        }
        // Only the row text view is handled, and its text is read from the view's tag; a null or
        // empty tag posts nothing. Rows bound by the adapter use TaggedClickListener on that view
        // instead.
        if (view.getId() == R.id.tv1) {
            final String text = (String) view.getTag();
            if (!TextUtils.isEmpty(text)) {
                EventBus.getDefault().post(new UiEvent(17, text));
            }
        }
    }
}
