/*
 * Click listener bound to a single item that forwards it to the holder's onItemClick function, so
 * each bound row needs its own instance.
 */
package themeholders;

import android.view.View;

import com.bralerix.data.model.ThemeItem;

import app.theme.list.MoreAppsViewHolder;

public final class ThemeItemClickHandler implements View.OnClickListener {
    public final MoreAppsViewHolder holder;
    public final ThemeItem item;

    public ThemeItemClickHandler(MoreAppsViewHolder holder, ThemeItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick.invoke(item);
    }
}
