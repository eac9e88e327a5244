package wallpaper;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.cool.girl.style.R;

import app.keyboard.menu.TaggedClickListener;
import jk.m_2;
import tk.l_2;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final l_2<Wallpaper, m_2> onItemClick;
    public final ImageView imageView;

    public WallpaperViewHolder(View itemView, l_2<Wallpaper, m_2> onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        imageView = itemView.findViewById(R.id.wallpaper_thumb);
    }

    public void bind(Wallpaper wallpaper) {
        Glide.with(itemView.getContext()).load(wallpaper.getThumbUrl()).placeholder(R.drawable.promotion_keyboard_placeholder).centerCrop().into(imageView);
        itemView.setOnClickListener(new TaggedClickListener(this, wallpaper, 1));
    }
}
