/*
 * Row holder for the more-apps layout. On top of the base class's thumbnail load, it writes the
 * theme's name into nameTV.
 */
package app.theme.list;

import android.widget.ImageView;

import com.bralerix.data.model.ThemeItem;

import kotlin.Unit;

import databinding.MoreAppsItemBinding;

import kotlin.jvm.functions.Function1;

public final class MoreAppsViewHolder extends ThemeItemViewHolder {

    public static final Companion Companion = new Companion();

    public final MoreAppsItemBinding binding;

    public final ImageView preview;

    public MoreAppsViewHolder(MoreAppsItemBinding binding, Function1<? super ThemeItem, Unit> itemClick) {
        super(binding.rootView, itemClick);

        this.binding = binding;
        // Cached here so that getPreviewView, which the base bind calls, returns the binding's
        // preview image.
        preview = this.binding.previewIV;
    }

    @Override
    public ImageView getPreviewView() {
        return preview;
    }

    @Override
    public void bind(ThemeItem item) {
        // The base bind runs first, so the item is stored and the image load has started before
        // the name is set.
        super.bind(item);
        binding.nameTV.setText(item.getTheme().getName());
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
