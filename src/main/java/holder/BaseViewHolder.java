/*
 * Common base view holder for expandable lists, adding only the item-view constructor to
 * AbstractExpandableItemViewHolder.
 */
package holder;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public abstract class BaseViewHolder extends AbstractExpandableItemViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
