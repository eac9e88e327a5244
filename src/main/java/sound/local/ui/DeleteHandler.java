/*
 * Click listener for a local sound's delete control: it removes the sound's files through
 * SoundManager by name, then makes the adapter reload its sounds.
 */
package sound.local.ui;

import android.view.View;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import sounds.SoundManager;

public final class DeleteHandler implements View.OnClickListener {
    public final LocalSoundAdapter adapter;
    public final Sound sound;
    public final int groupPosition;
    public final int childPosition;

    public DeleteHandler(LocalSoundAdapter adapter, Sound sound, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.sound = sound;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        SoundManager.getInstance().deleteSound(sound.name);
        // Reloading after deletion keeps the list in step with the files on disk.
        adapter.reloadSounds();
    }
}
