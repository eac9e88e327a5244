/*
 * Maps each KeyType to a sound source and plays the matching clip through a SoundPool. The
 * one-argument constructor only records the config, so that instance has no pool and play does
 * nothing. The copying constructor attaches a pool, copies the volume and loads every configured
 * sound, keeping the returned ids. play falls back to the Key_Normal sound, and release unloads
 * every id and empties the map. Equality and hashing use only the runtime class and the config.
 */
package keysound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class KeySound {
    public final HashMap<KeyType, String> config;
    public final HashMap<KeyType, Integer> soundIds = new HashMap<>();
    public float volume = 1f;
    public SoundPool soundPool;
    public AudioManager audioManager;

    public KeySound(HashMap<KeyType, String> config) {
        this.config = config;
    }

    public KeySound(KeySound source, Context context, SoundPool soundPool, AudioManager audioManager, HashMap<KeyType, String> config) {
        this(config);
        this.volume = source.volume;
        this.soundPool = soundPool;
        this.audioManager = audioManager;
        // The pool must be assigned before this loop because load uses it; load can be overridden,
        // so a subclass's version runs here during construction.
        for (Map.Entry<KeyType, String> entry : config.entrySet()) {
            soundIds.put(entry.getKey(), load(context, entry.getValue()));
        }
    }

    protected int load(Context context, String file) {
        return soundPool.load(context, context.getResources().getIdentifier(file, "raw", context.getPackageName()), 1);
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void play(KeyType keyType) {
        Integer id = soundIds.get(keyType);
        if (id == null) {
            id = soundIds.get(KeyType.Key_Normal);
        }
        if (id != null && soundPool != null) {
            soundPool.play(id, volume, volume, 1, 0, 1f);
        }
    }

    public void release() {
        if (soundPool != null) {
            for (Integer id : soundIds.values()) {
                soundPool.unload(id);
            }
        }
        soundIds.clear();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && config.equals(((KeySound) o).config);
    }

    @Override
    public int hashCode() {
        return config.hashCode();
    }
}
