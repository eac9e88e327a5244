/*
 * RecyclerView holder for a sound group row; it looks up the title TextView once, when the holder
 * is created.
 */
package model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.cool.girl.style.R;

public final class SoundGroupItem extends RecyclerView.ViewHolder {
    public final TextView title;

    public SoundGroupItem(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.sound_group_title);
    }
}
