/*
 * Backs the redeem dialog's grid with a mixed list of theme cards and native ads. getItemViewType
 * uses the layout resource id as the view type, and onCreateViewHolder branches on that id. The
 * theme layout gets a ThemeViewHolder, and any other type gets a NativeAdViewHolder.
 * onBindViewHolder binds only when the holder and item kinds match. A theme card records its item
 * and loads a rounded thumbnail, and a tap passes that recorded item to the onItemClick function.
 */
package app.theme.promo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import java.util.List;

import kotlin.Unit;

import databinding.ExitAppAppsItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import click.FunctionClickListener;

import common.Strings;

import viewholders.NativeAdViewHolder;

import image.CornerTransformation;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is stored as passed in, so it is shared with the caller.
     */
    public final List<Item> items;
    public final Function1<ThemeItem, Unit> onItemClick;

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public static final ViewHolderCompanion companion = new ViewHolderCompanion();
        public final ExitAppAppsItemBinding binding;
        /**
         * Null until the first bind. Each rebind of a recycled holder replaces it, so a click
         * reports the theme shown at that moment.
         */
        public ThemeItem boundItem;
        public final Function1<ThemeItem, Unit> clickHandler;

        public ThemeViewHolder(ExitAppAppsItemBinding itemBinding, Function1<? super ThemeItem, Unit> clickHandler) {
            super(itemBinding.rootView);
            this.binding = itemBinding;
            this.clickHandler = (Function1<ThemeItem, Unit>) clickHandler;
            // With a null handler no click listener is attached, and the card ignores taps.
            if (clickHandler != null) {
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // Forwards clicks on the card to the handler with the currently bound theme
                final class ItemClickLambda extends Lambda implements Function1 {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object view) {
                        Intrinsics.checkNotNullParameter((View) view, "it");
                        ThemeViewHolder holder = ThemeViewHolder.this;
                        ThemeItem item = holder.boundItem;
                        // Taps before the first bind are ignored.
                        if (item != null) {
                            holder.clickHandler.invoke(item);
                        }
                        return Unit.INSTANCE;
                    }

                    public ItemClickLambda() {
                        super(1);
                    }
                }
                ItemClickLambda clickLambda = new ItemClickLambda();
                itemView.setOnClickListener(new FunctionClickListener(clickLambda));
            }
        }

        public static final class ViewHolderCompanion {
        }
    }

    public ThemeItemAdapter(List<? extends Item> list, Function1<? super ThemeItem, Unit> onItemClick) {
        this.items = (List<Item>) list;
        this.onItemClick = (Function1<ThemeItem, Unit>) onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Any item that is not a ThemeItem gets the ad layout type. For example, [theme, theme,
        // ad, theme] yields exit_app_apps_item, exit_app_apps_item, native_ad_item,
        // exit_app_apps_item.
        return this.items.get(position) instanceof ThemeItem ? R.layout.exit_app_apps_item : R.layout.native_ad_item;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Item item = this.items.get(position);
        // Both kinds are checked, so a mismatched holder and item pair binds nothing.
        if ((viewHolder instanceof ThemeViewHolder) && (item instanceof ThemeItem)) {
            ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
            ThemeItem themeItem = (ThemeItem) item;
            Intrinsics.checkNotNullParameter(themeItem, "themeItem");
            themeViewHolder.boundItem = themeItem;
            Theme theme = themeItem.getTheme();
            // The corner radius comes from a dimension resource, in pixels.
            int cornerRadius = themeViewHolder.itemView.getResources()
                    .getDimensionPixelSize(R.dimen.more_apps_item_corner);
            // The placeholder shows while the thumbnail loads. Loading into previewIV replaces any
            // earlier Glide request on that view, so a recycled card does not show a stale image.
            Glide.with(themeViewHolder.itemView.getContext()).load(theme.getThumbUrl())
                    .placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new CornerTransformation(cornerRadius)).into(themeViewHolder.binding.previewIV);
        } else if ((viewHolder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) viewHolder;
            nativeAdViewHolder.bind(((NativeAdItem) item).getAd());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is a layout id, so this matches the value from getItemViewType.
        if (viewType == R.layout.exit_app_apps_item) {
            Function1<ThemeItem, Unit> clickCallback = this.onItemClick;
            View view = Strings.inflate(viewGroup, R.layout.exit_app_apps_item, viewGroup, false);
            int id = R.id.nameTV;
            // nameTV is only checked for presence, and the binding does not keep it.
            if (ViewBindings.findChildViewById(view, R.id.nameTV) != null) {
                id = R.id.previewIV;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
                if (imageView != null) {
                    ExitAppAppsItemBinding itemBinding = new ExitAppAppsItemBinding((RatioFrameLayout) view, imageView);
                    return new ThemeViewHolder(itemBinding, clickCallback);
                }
            }
            // id names the first missing view: nameTV if it is absent, otherwise previewIV.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Every other view type, here only the ad layout, gets an ad holder.
        return NativeAdViewHolder.Companion.create(viewGroup);
    }
}
