/*
 * Drives a mixed feed of preview, title, native ad, loading and wallpaper items held in items.
 * getItemViewType returns a layout id for each item class, and onCreateViewHolder uses that id to
 * build the matching holder. onBindViewHolder binds only when the holder and item classes pair up.
 * A preview item hosts a nested horizontal RecyclerView backed by a WallpaperDetailAdapter for its
 * wallpaper. Each preview holder gets a callback that calls onActionListener.
 */
package wallpaper.detail.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import common.Strings;

import wallpaperclick.MoreWallpaperClickListener;

import com.common.widgets.HorizontalRecyclerView;
import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import viewholders.AdPlaceholderViewHolder;
import viewholders.LoadingViewHolder;
import viewholders.NativeAdViewHolder;
import viewholders.TitleViewHolder;

import previewaction.ApplyClickListener;

import java.util.ArrayList;

import kotlin.Unit;

import databinding.WallpaperItemBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import wallpaperitem.WallpaperItemViewHolder;

public final class WallpaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each entry is cast to Item in getItemViewType and onBindViewHolder, so anything else stored
     * here throws when the list is shown.
     */
    public final ArrayList items = new ArrayList<>();
    public Function1<? super Wallpaper, Unit> onWallpaperClick;
	public Function0<Unit> onActionListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Pairs that do not match bind nothing, and loading or placeholder items have no bind
        // step.
        Item item = (Item) items.get(position);
        if (holder instanceof WallpaperPreviewHolder && item instanceof WallpaperPreviewItem) {
            WallpaperPreviewHolder previewHolder = (WallpaperPreviewHolder) holder;
            WallpaperPreviewItem previewItem = (WallpaperPreviewItem) item;
            Intrinsics.checkNotNullParameter(previewItem, "item");
            Context context = previewHolder.binding.root.getContext();
            Wallpaper wallpaper = previewItem.getWallpaper();
            // A new detail adapter is made on every bind, so a recycled holder shows the current
            // item's wallpaper.
            WallpaperDetailAdapter detailAdapter = new WallpaperDetailAdapter(wallpaper);
            RecyclerView recyclerView = previewHolder.binding.previewRV;
            // The three pages scroll sideways.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(detailAdapter);
            recyclerView.setHasFixedSize(true);
            // The author line is "@" plus the author's name, or empty when the wallpaper is null.
            previewHolder.binding.tvAuthorName.setText(wallpaper != null ? "@" + wallpaper.getAuthor().getName() : "");
            // Locked wallpapers show the unlock label, others the apply label.
            previewHolder.binding.tvAction.setText(context.getString(WallpaperKt.isLocked(wallpaper) ? R.string.unlock : R.string.apply));
            previewHolder.binding.tvAction.setOnClickListener(new ApplyClickListener(previewHolder, 1));
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        } else if (item instanceof WallpaperItem && holder instanceof WallpaperItemViewHolder) {
            ((WallpaperItemViewHolder) holder).bind(((WallpaperItem) item).getWallpaper());
        } else if (item instanceof TitleItem && holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((TitleItem) item);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // viewType is the layout id from getItemViewType, so each case builds the holder for that
        // layout and unknown ids get an ad placeholder.
        switch (viewType) {
            case R.layout.loading_item:
                holder = LoadingViewHolder.Companion.create(parent);
                break;
            case R.layout.more_wallpaper_item:
                holder = WallpaperItemViewHolder.Companion.create(parent);
                // The click listener is attached once at creation rather than on each bind, and
                // receives this adapter and the holder.
                holder.itemView.setOnClickListener(new MoreWallpaperClickListener(this, holder, 1));
                break;
            case R.layout.native_ad_item:
                holder = NativeAdViewHolder.Companion.create(parent);
                break;
            case R.layout.title_item:
                holder = TitleViewHolder.Companion.create(parent);
                break;
            case R.layout.wallpaper_preivew_item:
                {
                    // Forwards the preview holder's action click to onActionListener.
                    final class ActionCallback extends Lambda implements Function0 {
                        @Override
                        public final Object invoke() {
                            // The listener is read when the callback runs, so setting
                            // onActionListener after the holder is created still takes effect.
                            Function0<Unit> callback = WallpaperListAdapter.this.onActionListener;
                            if (callback != null) {
                                callback.invoke();
                            }
                            return Unit.INSTANCE;
                        }

                        public ActionCallback() {
                            super(0);
                        }
                    }
                    ActionCallback actionCallback = new ActionCallback();
                    View view = Strings.inflate(parent, R.layout.wallpaper_preivew_item, parent, false);
                    // missingId tracks the lookup in progress, so the exception names the first
                    // missing view.
                    int missingId = R.id.previewRV;
                    HorizontalRecyclerView previewRV = (HorizontalRecyclerView) ViewBindings.findChildViewById(view, R.id.previewRV);
                    if (previewRV != null) {
                        missingId = R.id.tvAction;
                        AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAction);
                        if (tvAction != null) {
                            missingId = R.id.tvAuthorName;
                            AppCompatTextView tvAuthorName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAuthorName);
                            if (tvAuthorName != null) {
                                WallpaperItemBinding binding = new WallpaperItemBinding((ConstraintLayout) view, previewRV, tvAction, tvAuthorName);
                                holder = new WallpaperPreviewHolder(binding, actionCallback);
                                // This break leaves the switch only when all three views exist;
                                // otherwise the throw runs, so this case never falls through to
                                // default.
                                break;
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                holder = AdPlaceholderViewHolder.Companion.create(parent);
                break;
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Item item = (Item) items.get(position);
        // The first matching class wins. Anything else maps to ad_placeholder_item, which
        // onCreateViewHolder handles in its default case.
        return item instanceof WallpaperPreviewItem ? R.layout.wallpaper_preivew_item
                : item instanceof TitleItem ? R.layout.title_item
                : item instanceof NativeAdItem ? R.layout.native_ad_item
                : item instanceof LoadingItem ? R.layout.loading_item
                : item instanceof WallpaperItem ? R.layout.more_wallpaper_item
                : R.layout.ad_placeholder_item;
    }
}
