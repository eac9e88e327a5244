/*
 * Looks up the views of one theme card once, when the holder is made, so binding code reads these
 * fields instead of searching the view tree again.
 */
package theme.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.cool.girl.style.R;

/**
 * Theme card view holder
 */
public final class ThemeCardHolder extends holder.BaseViewHolder {
    /**
     * Each field is whatever findViewById returns for its id, so it is null if the inflated layout
     * has no such view.
     */
    public View vipView, selectedView, cardView;
    public ImageView imageView, previewHint;
    public AppCompatImageButton deleteButton;
    public AppCompatImageView soundThemeIcon;
    public ProgressBar progressBar;

    public ThemeCardHolder(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.card_view);
        imageView = itemView.findViewById(R.id.image_view);
        soundThemeIcon = itemView.findViewById(R.id.sound_super_theme_icon);
        deleteButton = itemView.findViewById(R.id.delete_button_action);
        selectedView = itemView.findViewById(R.id.selected);
        previewHint = itemView.findViewById(R.id.image_preview_hint);
        vipView = itemView.findViewById(R.id.image_vip);
        // The progress bar is the one view this holder has that ThemeSelectHolder lacks.
        progressBar = itemView.findViewById(R.id.progress);
    }
}
