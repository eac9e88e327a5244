/*
 * Fills a ThemeDetailActivity's header from a Theme: name, description, icon and preview image. It
 * acts only when index is 7, the owner is that activity and the theme is non-null.
 */
package livedata;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.cool.girl.style.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import databinding.ThemeDetailBinding;

public final class ThemeObserver implements Observer<Theme> {
    public final Object owner;
    public final int index;

    public ThemeObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Theme theme) {
        if (index != 7 || !(owner instanceof ThemeDetailActivity) || theme == null) {
            return;
        }
        ThemeDetailActivity activity = (ThemeDetailActivity) owner;
        ThemeDetailBinding binding = (ThemeDetailBinding) activity.getBinding();
        binding.nameTV.setText(theme.name);
        binding.descTV.setText(theme.description);
        // TextUtils.isEmpty treats null and empty alike, so either hides the description and frees
        // its layout space.
        binding.descTV.setVisibility(TextUtils.isEmpty(theme.description) ? View.GONE : View.VISIBLE);
        // Glide loads both images asynchronously and shows the bundled placeholder until each
        // arrives.
        Glide.with(activity).load(theme.icon).placeholder(R.drawable.ic_icon).into(binding.iconIV);
        Glide.with(activity).load(theme.preview).placeholder(R.drawable.keyboard_preview).into(binding.promotionIV);
    }
}
