/*
 * Holds the views of one theme card for a selection list, plus two padding sizes in pixels. It
 * looks up the same ids as ThemeCardHolder except the progress bar, and it also keeps its own
 * itemView field.
 */
package theme.card;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.cool.girl.style.R;
import util.DisplayUtils;
import appcontext.AppContextHolder;

/**
 * Theme card view holder
 */
public final class ThemeSelectHolder extends holder.BaseViewHolder {
    /**
     * Both paddings are converted from dp to pixels for each holder as it is made, using the app
     * context from AppContextHolder. That context must already be set when the holder is built;
     * the sizes are 6 dp for paddingSmall and 14 dp for paddingLarge.
     */
    public int paddingSmall = DisplayUtils.dpToPx(AppContextHolder.getInstance().getContext(), 6.0F);
    public int paddingLarge = DisplayUtils.dpToPx(AppContextHolder.getInstance().getContext(), 14.0F);
    public View vipView, selectedView, cardView, itemView;
    public ImageView imageView, previewHint;
    public AppCompatImageButton deleteButton;
    public AppCompatImageView soundThemeIcon;
    public ThemeSelectHolder(View itemView) {
        super(itemView);
        // The class keeps its own itemView field, which is set to the same view passed to the
        // super constructor.
        this.itemView = itemView;
        cardView = itemView.findViewById(R.id.card_view);
        imageView = itemView.findViewById(R.id.image_view);
        soundThemeIcon = itemView.findViewById(R.id.sound_super_theme_icon);
        deleteButton = itemView.findViewById(R.id.delete_button_action);
        selectedView = itemView.findViewById(R.id.selected);
        previewHint = itemView.findViewById(R.id.image_preview_hint);
        vipView = itemView.findViewById(R.id.image_vip);
    }
}
