/*
 * Feeds a three-page horizontal preview of one wallpaper. Every page loads the same wallpaper
 * image into wallpaperIV and a scene overlay, chosen by position, into sceneIV.
 * WallpaperListAdapter creates one of these for each preview item it binds.
 */
package wallpaper.detail.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.WallpaperDetailBinding;

import imaging.PlaceholderDrawables;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperDetailAdapter extends RecyclerView.Adapter {
    public final Wallpaper wallpaper;

    public static final class PreviewViewHolder extends RecyclerView.ViewHolder {
        public final WallpaperDetailBinding binding;

        public PreviewViewHolder(WallpaperDetailBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public WallpaperDetailAdapter(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final int getItemCount() {
        // The page count is fixed at three, matching the positions handled in onBindViewHolder.
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Scene by position: 1 gives preview_desktop, 2 gives preview_lockscreen, and 0 leaves
        // resId at 0.
        int lockscreenResId = 0;
        int resId = R.drawable.preview_desktop;
        if (position != 1) {
            if (position == 2) {
                lockscreenResId = R.drawable.preview_lockscreen;
            }
            resId = lockscreenResId;
        }
        RequestBuilder request;
        Wallpaper wallpaper = this.wallpaper;
        Context context = holder.itemView.getContext();
        // With a wallpaper, Glide shows the thumbnail while the full image loads, and the
        // placeholder before either. Without one, a placeholder drawable built from the resources
        // is loaded instead.
        if (wallpaper != null) {
            request = Glide.with(context).load(wallpaper.getContent().getImageUrl())
                    .thumbnail(Glide.with(context).load(wallpaper.getThumbUrl()))
                    .placeholder(R.drawable.promotion_keyboard_placeholder)
                    .centerCrop();
        } else {
            RequestManager requestManager = Glide.with(context);
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            request = requestManager.load(PlaceholderDrawables.create(resources));
        }
        request.into(holder.binding.wallpaperIV);
        Glide.with(context).load(resId).into(holder.binding.sceneIV);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_detail_item, parent, false);
        // missingId is advanced before each lookup, so the exception names the first view the
        // layout lacks.
        int missingId = R.id.sceneIV;
        AppCompatImageView sceneIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.sceneIV);
        if (sceneIV != null) {
            missingId = R.id.wallpaperIV;
            AppCompatImageView wallpaperIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.wallpaperIV);
            if (wallpaperIV != null) {
                WallpaperDetailBinding binding = new WallpaperDetailBinding((FrameLayout) view, sceneIV, wallpaperIV);
                return new PreviewViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
