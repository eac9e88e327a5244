/*
 * Menu list adapter that builds each row in code as a padded TextView showing the entry's title
 * with its icon on the left. Taps are reported through the onItemClick function. setItems replaces
 * the whole list and redraws every row.
 */
package appmenu;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import tools.Utils;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<MenuEntry> items = new ArrayList<>();
    /**
     * Read at click time, so assigning it after rows are bound still works; while it is null, taps
     * do nothing.
     */
    public Function1 onItemClick;

    public void setItems(List<MenuEntry> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 16dp is converted to pixels once per row and used both for padding and for the gap
        // between icon and text.
        int pad = Utils.dp(view.getContext(), 16F);
        view.setPadding(pad, pad, pad, pad);
        view.setCompoundDrawablePadding(pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuEntry item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.title);
        // title and icon are resource ids; an icon of 0 shows no drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
        view.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
