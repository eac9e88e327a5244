/*
 * List holder for a group heading; it only looks up the title text view so an adapter can set its
 * text.
 */
package app.customtheme;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.cool.girl.style.R;

import recycler.BaseViewHolder;

public final class GroupTitleViewHolder extends BaseViewHolder {
    public AppCompatTextView titleView;

    public GroupTitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_group_title);
    }
}
