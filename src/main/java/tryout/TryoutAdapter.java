/*
 * RecyclerView adapter for the tryout list. It keeps its own list of Multiple items, which
 * setItems replaces wholesale. Every row, whatever its item type, is inflated from the same title
 * layout, and only TryoutKeyboardTitle rows show a time.
 */
package tryout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.ikeyboard.theme.cool.girl.style.R;

import java.util.ArrayList;
import java.util.List;

public final class TryoutAdapter extends RecyclerView.Adapter<TryoutAdapter.TitleHolder> {
    public final List<Multiple> items = new ArrayList<>();

    /**
     * The new entries are copied into this adapter's own list, so later changes to the caller's
     * list do not reach the adapter until the next setItems call.
     */
    public void setItems(List<Multiple> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item, but onCreateViewHolder ignores it, so all types
        // share one holder class and layout.
        return items.get(position).getItemType();
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tryout_title_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        Multiple item = items.get(position);
        // Items that are not TryoutKeyboardTitle get an empty string, so a recycled row never
        // keeps the time from a title it showed before.
        holder.timeTV.setText(item instanceof TryoutKeyboardTitle ? ((TryoutKeyboardTitle) item).time : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TitleHolder extends RecyclerView.ViewHolder {
        public final TextView timeTV;

        public TitleHolder(View itemView) {
            super(itemView);
            timeTV = itemView.findViewById(R.id.tvTryoutTime);
        }
    }
}
