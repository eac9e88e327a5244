/*
 * Makes the clicked sound current: records it on the adapter, saves its identifier, hands it to
 * the sound player and redraws the list.
 */
package sound.local.ui;

import android.text.TextUtils;
import android.view.View;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import app.sound.SoundPlayer;
import settings.ThemeUtil;

public final class SelectHandler implements View.OnClickListener {
    public final LocalSoundAdapter adapter;
    public final Sound sound;
    public final int groupPosition;
    public final int childPosition;

    public SelectHandler(LocalSoundAdapter adapter, Sound sound, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.sound = sound;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedSound = sound;
        // The package name is saved when present; a sound with a null or empty package name is
        // saved by its name instead.
        ThemeUtil.setSelectedSound(TextUtils.isEmpty(sound.pkgName) ? sound.name : sound.pkgName);
        SoundPlayer.getInstance().setSound(sound);
        adapter.notifyDataSetChanged();
    }
}
