/*
 * Holds the views of one background-effect list item: the effect image, a circle marking the
 * selected item, and the progress and retry layouts. The constructor looks each view up once by
 * id, so binding code can show or hide them directly.
 */
package app.customtheme;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.cool.girl.style.R;

public final class BackgroundEffectViewHolder extends RecyclerView.ViewHolder {
    public ImageView itemImage;
    public View selectedCircle;
    public View progressLayout;
    public View retryLayout;

    public BackgroundEffectViewHolder(@NonNull View itemView) {
        super(itemView);
        itemImage = itemView.findViewById(R.id.iv_be_item);
        selectedCircle = itemView.findViewById(R.id.iv_be_item_selected_circle);
        progressLayout = itemView.findViewById(R.id.iv_be_item_progress_layout);
        retryLayout = itemView.findViewById(R.id.iv_be_item_retry_layout);
    }
}
