/*
 * Holder for a section title row. The item view itself is the TextView, and bind puts the item's
 * title into it.
 */
package viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;
import com.ikeyboard.theme.cool.girl.style.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public TitleViewHolder(TextView view) {
        super(view);
    }

    /**
     * The cast matches the constructor, which only accepts a TextView as the item view.
     */
    public void bind(TitleItem item) {
        ((TextView) itemView).setText(item.getTitle());
    }

    public static final class Companion {
        public TitleViewHolder create(ViewGroup parent) {
            // The root of title_item must be a TextView, or this cast throws.
            return new TitleViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false));
        }
    }
}
