/*
 * Feeds a RecyclerView from a mixed list of Item rows: keyboard previews, customize carousels,
 * titles, loading rows, native ads and theme thumbnails. getItemViewType maps each item's class to
 * a layout resource ID, and onCreateViewHolder switches on that same ID to build the matching
 * holder. onBindViewHolder then fills a holder only when the holder and item types agree. Clicks
 * on theme entries from both the thumbnail rows and the customize carousel are forwarded to the
 * shared onItemClickListener field. The adapter only reads items and never announces changes to
 * it, so whoever edits the list must call a notify method.
 */
package app.theme.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.common.widgets.HorizontalRecyclerView;
import com.common.widgets.RatioImageView;
import listeners.ApplyOrDismissClickListener;
import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.keyboard.CustomizeList;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

import kotlin.Unit;

import databinding.MoreAppsItemBinding;
import databinding.PreviewKeyboardBinding;
import databinding.ThemeCustomizeBinding;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import listeners.IndexedClickListener;

import app.theme.list.ThemeListAdapter;

import app.theme.list.MoreAppsViewHolder;
import themeholders.PreviewKeyboardViewHolder;
import themeholders.ThemeCustomizeViewHolder;
import themeholders.ThemeItemClickHandler;

import image.CornerTransformation;

import common.Strings;

import viewholders.AdPlaceholderViewHolder;
import viewholders.LoadingViewHolder;
import viewholders.NativeAdViewHolder;
import viewholders.TitleViewHolder;

public final class ThemeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. Every position argument indexes straight into this list, so its size
     * and contents must match what the RecyclerView was last notified about.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    /**
     * Receives the ThemeItem behind a click. It may stay null, in which case clicks do nothing.
     * Both forwarding lambdas read it on each click, so a listener set after holders exist still
     * takes effect.
     */
    public Function1<? super ThemeItem, Unit> onItemClickListener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNull(viewGroup, "parent");
        // The view type is a layout resource ID produced by getItemViewType, so each case matches
        // one layout. Any other ID, including the ad placeholder layout, falls to the default
        // branch.
        switch (viewType) {
            case R.layout.preview_keyboard_item: {
                final View inflate = Strings.inflate(viewGroup, R.layout.preview_keyboard_item, viewGroup, false);
                // Each required child is looked up in turn, and i2 holds the ID being checked, so
                // if one is missing the exception below names that exact view.
                int i2 = R.id.KeyboardContainer;
                final KeyboardPreviewView keyboardPreviewView = (KeyboardPreviewView) ViewBindings.findChildViewById(inflate, i2);
                if (keyboardPreviewView != null) {
                    i2 = R.id.applyV;
                    final RippleTextView rippleTextView = (RippleTextView) ViewBindings.findChildViewById(inflate, i2);
                    if (rippleTextView != null) {
                        i2 = R.id.keyPopupTV;
                        // The popup text, background image, keyboard view, more-option and sticker
                        // views are only checked for presence. They are not passed into the
                        // binding.
                        if (((TextView) ViewBindings.findChildViewById(inflate, i2)) != null) {
                            i2 = R.id.keyboardBackgroundIV;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, i2)) != null) {
                                i2 = R.id.keyboardView;
                                if (((KeyboardView) ViewBindings.findChildViewById(inflate, i2)) != null) {
                                    i2 = R.id.moreOptionIV;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, i2)) != null) {
                                        final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        i2 = R.id.stickerIV;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, i2)) != null) {
                                            // stripeView is looked up with its ID written directly
                                            // rather than through i2.
                                            final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.stripeView);
                                            if (frameLayout != null) {
                                                return new PreviewKeyboardViewHolder(new PreviewKeyboardBinding(constraintLayout, keyboardPreviewView, rippleTextView, frameLayout));
                                            }
                                            // i2 is set only on failure here, so the thrown
                                            // message names stripeView rather than the sticker
                                            // view checked before it.
                                            i2 = R.id.stripeView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, a layout without
                // keyPopupTV leaves i2 at R.id.keyPopupTV, and the message carries that resource
                // name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            }
            case R.layout.loading_item:
                return LoadingViewHolder.companion.create(viewGroup);
            case R.layout.more_apps_item_no_title: {
                // Forwards a thumbnail click to the adapter's listener. The field is read on each
                // call rather than captured when the holder is created.
                final class MoreAppsItemClick extends Lambda implements Function1 {
                    MoreAppsItemClick() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        final ThemeItem themeItem = (ThemeItem) obj;
                        Intrinsics.checkNotNull(themeItem, "it");
                        Function1<? super ThemeItem, Unit> listener = ThemeItemAdapter.this.onItemClickListener;
                        if (listener != null) {
                            listener.invoke(themeItem);
                        }
                        return Unit.INSTANCE;
                    }
                }
                final MoreAppsItemClick itemClick = new MoreAppsItemClick();
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_apps_item_no_title, viewGroup, false);
                Objects.requireNonNull(view, "rootView");
                // The layout root is itself the RatioImageView, so it serves as both the binding
                // root and the image. A layout with a different root type would fail this cast.
                RatioImageView ratioImageView = (RatioImageView) view;
                return new MoreAppsViewHolder(new MoreAppsItemBinding(ratioImageView, ratioImageView), itemClick);
            }
            case R.layout.native_ad_item:
                return NativeAdViewHolder.companion.create(viewGroup);
            case R.layout.theme_customize_item: {
                // Same forwarding as the thumbnail click, used for entries inside the customize
                // carousel.
                final class CustomizeItemClick extends Lambda implements Function1 {
                    CustomizeItemClick() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        final ThemeItem themeItem = (ThemeItem) obj;
                        Intrinsics.checkNotNull(themeItem, "it");
                        Function1<? super ThemeItem, Unit> listener = ThemeItemAdapter.this.onItemClickListener;
                        if (listener != null) {
                            listener.invoke(themeItem);
                        }
                        return Unit.INSTANCE;
                    }
                }
                final CustomizeItemClick itemClickListener = new CustomizeItemClick();
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theme_customize_item, viewGroup, false);
                Objects.requireNonNull(view, "rootView");
                // The root is a HorizontalRecyclerView that doubles as the binding's root and its
                // list.
                HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) view;
                return new ThemeCustomizeViewHolder(new ThemeCustomizeBinding(recyclerView, recyclerView), itemClickListener);
            }
            case R.layout.title_item:
                return TitleViewHolder.companion.create(viewGroup);
            default:
                // Covers R.layout.ad_placeholder_item, which getItemViewType returns for any item
                // it does not recognise.
                return AdPlaceholderViewHolder.companion.create(viewGroup);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNull(viewHolder, "holder");
        // Each branch binds only when both holder and item have the expected types. A mismatch, or
        // a loading or placeholder holder, leaves the view as it was.
        Item item = items.get(position);
        /**
         * view赋值
         */
        if ((viewHolder instanceof PreviewKeyboardViewHolder) && (item instanceof PreviewItem)) {
            PreviewKeyboardViewHolder previewKeyboardViewHolder = (PreviewKeyboardViewHolder) viewHolder;
            PreviewItem previewItem = (PreviewItem) item;

            final class PackageNameCallback extends Lambda implements Function1 {
                PackageNameCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    ((Boolean) obj).booleanValue();
                    Objects.requireNonNull(ThemeItemAdapter.this);
                    return Unit.INSTANCE;
                }
            }
            PackageNameCallback packageNameCallback = new PackageNameCallback();
            if (previewItem != null) {
                // The package name is set on the apply view first, and the view is refreshed only
                // after both click listeners are attached.
                previewKeyboardViewHolder.binding.applyView.set(previewItem.getPackageName());
                previewKeyboardViewHolder.binding.applyView.setOnClickListener(new ApplyOrDismissClickListener(packageNameCallback, 8));
                previewKeyboardViewHolder.binding.keyboardContainer.setOnClickListener(new IndexedClickListener(packageNameCallback, 4));
                previewKeyboardViewHolder.binding.applyView.refresh();
            }
        } else if ((viewHolder instanceof ThemeCustomizeViewHolder) && (item instanceof CustomizeList)) {
            ThemeCustomizeViewHolder themeCustomizeViewHolder = (ThemeCustomizeViewHolder) viewHolder;
            CustomizeList customizeList = (CustomizeList) item;
            if (customizeList != null) {
                // The inner adapter's list is replaced wholesale and a full data-set change is
                // signalled, because a recycled holder may still show another row's carousel.
                ThemeListAdapter themeListAdapter = themeCustomizeViewHolder.adapter;
                final List<ThemeItem> list = customizeList.getList();
                Objects.requireNonNull(themeListAdapter);
                Intrinsics.checkNotNull(list, "items");
                themeListAdapter.themes.clear();
                themeListAdapter.themes.addAll(list);
                themeListAdapter.notifyDataSetChanged();
            }
        } else if ((viewHolder instanceof TitleViewHolder) && (item instanceof TitleItem)) {
            ((TitleViewHolder) viewHolder).bind((TitleItem) item);
        } else if ((viewHolder instanceof MoreAppsViewHolder) && (item instanceof ThemeItem)) {
            MoreAppsViewHolder moreAppsViewHolder = (MoreAppsViewHolder) viewHolder;
            ThemeItem themeItem = (ThemeItem) item;
            Intrinsics.checkNotNull(themeItem, "data");
            Theme theme = themeItem.getTheme();
            View view = moreAppsViewHolder.itemView;
            // The corner radius is read in pixels from a dimension resource, so it follows screen
            // density. Glide shows the placeholder drawable until the thumbnail URL loads, then
            // rounds the image's corners.
            int cornerRadius = view.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            Glide.with(view.getContext()).load(theme.getThumbUrl()).placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new CornerTransformation(cornerRadius)).into(moreAppsViewHolder.binding.imageView);
            // The click handler is rebuilt on every bind, so a recycled view reports the item it
            // now shows, not the one it first displayed.
            moreAppsViewHolder.binding.imageView.setOnClickListener(new ThemeItemClickHandler(moreAppsViewHolder, themeItem));
        } else if ((viewHolder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) viewHolder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The checks run in order and the first match wins. Anything unmatched maps to the ad
        // placeholder layout, which onCreateViewHolder builds in its default branch. For example,
        // a TitleItem yields R.layout.title_item, which the title_item case turns into a
        // TitleViewHolder.
        Item item = this.items.get(position);

        return item instanceof PreviewItem ? R.layout.preview_keyboard_item :
                item instanceof CustomizeList ? R.layout.theme_customize_item :
                        item instanceof TitleItem ? R.layout.title_item :
                                item instanceof LoadingItem ? R.layout.loading_item :
                                        item instanceof NativeAdItem ? R.layout.native_ad_item :
                                                item instanceof ThemeItem ? R.layout.more_apps_item_no_title :
                                                        R.layout.ad_placeholder_item;
    }

    @Override
    public final int getItemCount() {
        // The count comes straight from items, so the list must not change without the
        // RecyclerView being notified.
        return items.size();
    }
}
