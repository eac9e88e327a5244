/*
 * Grid adapter for custom theme buttons shown SPAN per row. setItems pads the list with
 * placeholders so every row is full. onBindViewHolder maps each item's status and the downloading
 * id set onto the selection circle, progress and retry views. updateStatus is called back by the
 * view holders to track downloads, and selectButton keeps one item at status 1 and passes the
 * choice to the owning ButtonFragment.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.themecreator.model.ButtonItem;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.cool.girl.style.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.customtheme.CustomThemeButtonViewHolder;
import fragment.ButtonFragment;

public final class CustomThemeAdapter extends RecyclerView.Adapter<CustomThemeButtonViewHolder>
        implements CustomThemeButtonViewHolder.ButtonActionHost, CustomThemeButtonViewHolder.ButtonHost,
        CustomThemeButtonViewHolder.DownloadCallback {
    public static final int SPAN = 4;

    public final ButtonFragment fragment;
    public final List<ButtonItem> items = new ArrayList<>();
    /**
     * Ids of items whose progress layout is showing; because it is a set, repeated start reports
     * for one id add it only once.
     */
    public final Set<String> downloading = new HashSet<>();
    public CustomThemeButtonViewHolder permissionHolder;

    public CustomThemeAdapter(ButtonFragment fragment) {
        this.fragment = fragment;
    }

    public void setItems(List<ButtonItem> list) {
        items.clear();
        items.addAll(list);
        // Example: 6 items with SPAN 4 gain 2 placeholders to make 8. An empty list stays empty
        // because 0 % 4 is 0.
        while (items.size() % SPAN != 0) {
            items.add(ButtonItem.placeholder());
        }
        notifyDataSetChanged();
    }

    public void selectButton(ButtonItem item) {
        for (ButtonItem other : items) {
            // Any item at status 1 is demoted to 2 before the new one is marked, so only one
            // selection circle shows. Selecting the already-selected item demotes it and then sets
            // it back to 1.
            if (other.getStatus() == 1) {
                other.setStatus(2);
            }
        }
        item.setStatus(1);
        notifyDataSetChanged();
        fragment.onButtonSelected(item);
    }

    @Override
    public void updateStatus(int visibility, ButtonItem item) {
        if (visibility == View.VISIBLE) {
            downloading.add(item.getId());
        } else {
            downloading.remove(item.getId());
        }
        notifyDataSetChanged();
        // Once progress is hidden for an item at status 2, that item becomes the selection. Items
        // at other statuses, such as 3, are only redrawn.
        if (visibility != View.VISIBLE && item.getStatus() == 2) {
            selectButton(item);
        }
    }

    @NonNull
    @Override
    public CustomThemeButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_custom_theme_button_item, parent, false);
        return new CustomThemeButtonViewHolder(view, this, this, fragment, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomThemeButtonViewHolder holder, int position) {
        ButtonItem item = items.get(position);
        holder.buttonItem = item;
        // Placeholders are made INVISIBLE rather than GONE, so they keep their grid cell and the
        // last row stays aligned.
        boolean placeholder = ButtonItem.PLACEHOLDER_ID.equals(item.getId());
        holder.itemView.setVisibility(placeholder ? View.INVISIBLE : View.VISIBLE);
        holder.selectedCircle.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.progressLayout.setVisibility(downloading.contains(item.getId()) ? View.VISIBLE : View.GONE);
        holder.retryLayout.setVisibility(item.getStatus() == 3 ? View.VISIBLE : View.GONE);
        // The image is cleared when there is no preview, so a recycled holder does not keep the
        // previous item's picture.
        if (item.preview != null) {
            Glide.with(holder.button).load(item.preview).into(holder.button);
        } else {
            holder.button.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
