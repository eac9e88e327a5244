/*
 * Holder for the loading row. Its Companion factory inflates the row layout into the given
 * parent's context.
 */
package viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.cool.girl.style.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    /**
     * Both names point to the same single Companion instance.
     */
    public static final Companion companion = Companion;

    public LoadingViewHolder(View view) {
        super(view);
    }

    public static final class Companion {
        public LoadingViewHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the returned view itself.
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
        }
    }
}
