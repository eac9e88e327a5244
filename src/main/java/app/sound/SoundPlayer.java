/*
 * Plays keyboard click sounds through one shared instance. getInstance creates that instance
 * lazily, and whenever no AudioManager is held and a context exists, it fetches the audio service
 * and builds a SoundPool that plays up to two sounds at once. setSound builds the key sound player
 * from sound data using that pool and manager. playKeySound chooses a key type by view id and
 * plays it at the volume from settings. release drops all three, so a later getInstance rebuilds
 * the manager and pool.
 */
package app.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ikeyboard.theme.cool.girl.style.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import keysound.ExtendedKeySound;
import keysound.KeySound;
import keysound.KeyType;
import keysound.SoundManager;

import java.util.HashMap;

import appcontext.AppContextHolder;
import services.ServiceType;
import services.ServiceLocator;
import settings.ThemeUtil;

public final class SoundPlayer {

    public static final HashMap<Integer, KeyType> soundMap;

    static {
        soundMap = new HashMap<>();

        // Only these three view ids have their own key type; playKeySound gives every other id
        // Key_Normal.
        soundMap.put(R.id.function5, KeyType.Key_Space);
        soundMap.put(R.id.icon_container8, KeyType.Key_Enter);
        soundMap.put(R.id.icon_container5, KeyType.Key_Del);
    }

    /**
     * This is volatile so that the double-checked creation below hands other threads a fully built
     * instance.
     */
    public static volatile SoundPlayer instance;

    public KeySound player;
    public SoundPool soundPool;
    public AudioManager audioManager;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        if (instance != null) {
            // Audio resources are (re)created lazily once a context is available
            SoundPlayer current = instance;
            Context context = AppContextHolder.getInstance().getContext();
            // The check looks only at audioManager, which release clears, so the manager and pool
            // are rebuilt together. With no context, both stay null and the next call tries again.
            if (current.audioManager == null && context != null) {
                current.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                current.soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);
            }
        }
        return instance;
    }

    /**
     * The player stays null after this until setSound runs again, so playKeySound plays nothing in
     * the meantime.
     */
    public void release() {
        audioManager = null;
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void playKeySound(int functionID) {
        if (player == null) {
            return;
        }
        KeyType keyType = soundMap.get(functionID);
        if (keyType == null) {
            keyType = KeyType.Key_Normal;
        }
        // Volume is read from the settings service and applied before every play.
        ThemeUtil themeUtil = (ThemeUtil) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        player.setVolume(themeUtil.getKeyVolume());
        player.play(keyType);
    }

    public void setSound(Sound soundData) {
        if (soundData == null) {
            return;
        }
        KeySound keySound = SoundManager.create(soundData);
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) {
            return;
        }
        // A player equal to the newly created sound is kept as it is, along with whatever it has
        // already loaded.
        if (player == null || !player.equals(keySound)) {
            if (player != null) {
                player.release();
            }
            // If SoundManager returns null, the old player has already been released and nothing
            // replaces it.
            if (keySound == null) {
                player = null;
            } else {
                // The pool is missing after release, or if getInstance never had a context; in
                // that case audioManager may also still be null.
                if (soundPool == null) {
                    soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);
                }
                // Extended sounds get the extended wrapper; both kinds share the same pool and
                // manager.
                if (keySound instanceof ExtendedKeySound) {
                    player = new ExtendedKeySound(keySound, AppContextHolder.getInstance().getContext(), soundPool, audioManager);
                } else {
                    player = new KeySound(keySound, AppContextHolder.getInstance().getContext(), soundPool, audioManager, keySound.config);
                }
            }
        }
    }
}
