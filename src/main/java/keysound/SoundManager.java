/*
 * Builds an unloaded KeySound for a Sound by checking whether each KeyType has a matching sound.
 * It returns null when none is found.
 */
package keysound;

import android.content.Context;

import com.bralerix.plugin.manager.App;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.File;
import java.util.HashMap;

public final class SoundManager {

    public static KeySound create(Sound sound) {
        HashMap<KeyType, String> config = new HashMap<>();
        // Type 5 looks in the sound's directory for files such as space.wav, and wraps them in
        // ExtendedKeySound so they load from disk.
        if (sound.type == 5) {
            File dir = sounds.SoundManager.getInstance().getSoundDir(sound.name);
            for (KeyType keyType : KeyType.values()) {
                File file = new File(dir, keyType.file + ".wav");
                if (file.exists()) {
                    config.put(keyType, file.getPath());
                }
            }
            return config.isEmpty() ? null : new ExtendedKeySound(config);
        }
        // Otherwise names are built as path_file, so a path of abc gives abc_enter; getIdentifier
        // returns 0 when that raw resource is absent.
        if (sound.path != null) {
            Context context = App.getContext();
            for (KeyType keyType : KeyType.values()) {
                String name = sound.path + "_" + keyType.file;
                if (context.getResources().getIdentifier(name, "raw", context.getPackageName()) != 0) {
                    config.put(keyType, name);
                }
            }
        }
        return config.isEmpty() ? null : new KeySound(config);
    }
}
