/*
 * Base RecyclerView holder for theme items. bind stores the item and loads its thumbnail into the
 * view the subclass returns from getPreviewView, and a row click forwards the stored item to the
 * given callback.
 */
package app.theme.list;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import click.FunctionClickListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import image.CornerTransformation;

public abstract class ThemeItemViewHolder extends RecyclerView.ViewHolder {

    public ThemeItem item;
    public final Function1<ThemeItem, Unit> onItemClick;

    public ThemeItemViewHolder(View itemView, Function1<? super ThemeItem, Unit> onItemClick) {
        super(itemView);
        // The cast works because a function that accepts a supertype of ThemeItem accepts a
        // ThemeItem.
        this.onItemClick = (Function1<ThemeItem, Unit>) onItemClick;
        // Clicks are ignored until a real item has been bound.
        itemView.setOnClickListener(new FunctionClickListener(view -> {
            if (item != null && item != ThemeItem.Companion.getEMPTY()) {
                this.onItemClick.invoke(item);
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Subclasses must call this from their own bind so the click handler sees the new item. The
     * thumbnail shows the promotion placeholder while loading and gets corners rounded by the
     * more_apps_item_corner dimension, in pixels.
     */
    @CallSuper
    public void bind(ThemeItem item) {
        this.item = item;
        final Theme theme = item.getTheme();
        final int radius = itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
        Glide.with(itemView.getContext())
                .load(theme.getThumbUrl())
                .placeholder(R.drawable.promotion_theme_placeholder)
                .transform(new CornerTransformation(radius))
                .into(getPreviewView());
    }

    /**
     * Called from bind, so it must return the target view by then.
     */
    public abstract ImageView getPreviewView();
}
