package com.kika.kikaguide.moduleBussiness.sound;

import android.content.Context;

import com.bralerix.plugin.manager.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Stand-in: a small replacement of the com.kika sound module. It lists the sounds the app ships, read from
 * the app's own raw resource {@code sound_list} (a JSON list of {@link Sound}).
 */
public final class SoundService {

    public ArrayList<Sound> querySoundsFromLocal() {
        Context context = App.getContext();
        int id = context.getResources().getIdentifier("sound_list", "raw", context.getPackageName());
        try (InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(id), "UTF-8")) {
            ArrayList<Sound> sounds = new Gson().fromJson(reader, new TypeToken<ArrayList<Sound>>() {}.getType());
            return sounds != null ? sounds : new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
