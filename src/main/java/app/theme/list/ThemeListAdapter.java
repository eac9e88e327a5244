/*
 * RecyclerView adapter that shows one row for each entry in its themes list, and every row uses
 * the more-apps layout. The list starts empty and is public, so callers fill it, and every holder
 * it creates forwards clicks to the same itemClick callback.
 */
package app.theme.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.data.model.ThemeItem;

import java.util.ArrayList;

import kotlin.Unit;

import databinding.MoreAppsItemBinding;

import kotlin.jvm.functions.Function1;

public final class ThemeListAdapter extends RecyclerView.Adapter<ThemeItemViewHolder> {

    public final ArrayList<ThemeItem> themes;
    public final Function1<ThemeItem, Unit> itemClick;

    public ThemeListAdapter(Function1<? super ThemeItem, Unit> itemClick) {
        this.itemClick = (Function1<ThemeItem, Unit>) itemClick;
        themes = new ArrayList<>();
    }

    @Override
    public ThemeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_item, parent, false);
        int id = R.id.nameTV;
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.nameTV);
        if (nameView != null) {
            id = R.id.previewIV;
            ImageView previewView = (ImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
            if (previewView != null) {
                MoreAppsItemBinding binding = new MoreAppsItemBinding((FrameLayout) view, nameView, previewView);
                return new MoreAppsViewHolder(binding, itemClick);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ThemeItemViewHolder holder, int position) {
        // position falls in the range set by getItemCount, which is themes.size(), so each bind
        // reads an existing entry.
        holder.bind(themes.get(position));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }
}
