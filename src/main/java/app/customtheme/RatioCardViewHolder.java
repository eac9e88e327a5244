/*
 * Holds a card item whose root view is itself a RatioCardView, plus its content and icon images.
 */
package app.customtheme;

import android.view.View;
import android.widget.ImageView;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.widget.RatioCardView;

import recycler.BaseViewHolder;

public final class RatioCardViewHolder extends BaseViewHolder {
    public ImageView contentImage;
    public RatioCardView cardView;
    public ImageView iconImage;

    public RatioCardViewHolder(View itemView) {
        super(itemView);
        // The cast fails unless the item layout's root is a RatioCardView; its ratio is then set
        // to 1.35.
        cardView = (RatioCardView) itemView;
        contentImage = itemView.findViewById(R.id.iv_content);
        iconImage = itemView.findViewById(R.id.iv_icon);
        cardView.setRatio(1.35f);

    }
}
