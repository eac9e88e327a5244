/*
 * Plays key sounds loaded from file paths instead of raw resources. The copying constructor
 * rebuilds an instance from another KeySound, reusing that instance's config with a new pool.
 */
package keysound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class ExtendedKeySound extends KeySound {

    public ExtendedKeySound(HashMap<KeyType, String> config) {
        super(config);
    }

    public ExtendedKeySound(KeySound source, Context context, SoundPool soundPool, AudioManager audioManager) {
        super(source, context, soundPool, audioManager, source.config);
    }

    /**
     * Each config value is used as a file path, so the Context argument is not used here.
     */
    @Override
    protected int load(Context context, String file) {
        return soundPool.load(file, 1);
    }
}
