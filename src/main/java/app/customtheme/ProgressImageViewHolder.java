/*
 * Holds the views of a thumbnail list item: the content image, a circular loading bar with its
 * background, a new tag, and a selected icon and background. The constructor finds each view by id
 * and fixes the image's ratio.
 */
package app.customtheme;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.cool.girl.style.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.common.widgets.RatioImageView;

import recycler.BaseViewHolder;

public final class ProgressImageViewHolder extends BaseViewHolder {
    public RatioImageView contentImage;
    public CircularProgressBar progressBar;
    public View progressBackground;
    public View newTagView;
    public AppCompatImageView selectedIcon;
    public View selectedBackground;

    public ProgressImageViewHolder(View itemView) {
        super(itemView);
        contentImage = itemView.findViewById(R.id.iv_content);
        progressBar = itemView.findViewById(R.id.pb_Loading);
        progressBackground = itemView.findViewById(R.id.v_pb_background);
        // Sets the image's ratio to 1.35, the same value RatioCardViewHolder uses for its card.
        contentImage.setRatio(1.35f);
        newTagView = itemView.findViewById(R.id.v_tag_new);
        selectedIcon = itemView.findViewById(R.id.selected);
        selectedBackground = itemView.findViewById(R.id.view_selected_background);
    }
}
