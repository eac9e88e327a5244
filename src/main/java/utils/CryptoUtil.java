/*
 * Reads a sound's config.json as UTF-8 text.
 */
package utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import sounds.SoundManager;

public final class CryptoUtil {

    public static String readString(Context context, String soundName) throws IOException {
        // The file is looked up in the directory SoundManager gives for soundName; if it is
        // missing or unreadable, IOException reaches the caller.
        File file = new File(SoundManager.getInstance().getSoundDir(soundName), "config.json");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
