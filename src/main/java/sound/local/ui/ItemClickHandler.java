/*
 * Click listener created per sound entry, holding its adapter, the sound and its group and child
 * positions, all fixed at construction.
 */
package sound.local.ui;

import android.view.View;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

public final class ItemClickHandler implements View.OnClickListener {
    public final LocalSoundAdapter adapter;
    public final Sound sound;
    public final int groupPosition;
    public final int childPosition;

    public ItemClickHandler(LocalSoundAdapter adapter, Sound sound, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.sound = sound;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
    }
}
