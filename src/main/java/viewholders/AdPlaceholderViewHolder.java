/*
 * Holder for an advertisement placeholder row. Its only logic is the Companion factory that
 * inflates the row layout.
 */
package viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.cool.girl.style.R;

public final class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    /**
     * Both names point to the same single Companion instance.
     */
    public static final Companion companion = Companion;

    public AdPlaceholderViewHolder(View view) {
        super(view);
    }

    public static final class Companion {
        public AdPlaceholderViewHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the view itself; the parent is used
            // only for layout parameters.
            return new AdPlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false));
        }
    }
}
