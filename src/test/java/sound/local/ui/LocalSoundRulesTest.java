/*
 * Robolectric tests cover how LocalSoundAdapter sorts sounds into the built-in list and the
 * downloaded list, and which sound it marks as selected. A sound is downloaded by writing a
 * config.json under files/sounds/<name>, and the bought list is a JSON array in prefs. The
 * selection is set through ThemeUtil before reload() builds a fresh adapter.
 */
package sound.local.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import prefs.PrefReader;
import prefs.PrefUtils;
import settings.ThemeUtil;

@RunWith(RobolectricTestRunner.class)
public class LocalSoundRulesTest {

    /**
     * The adapter is wrapped by its expandable item manager before reloadSounds, as a list would
     * set it up.
     */
    private static LocalSoundAdapter reload() {
        RecyclerViewExpandableItemManager manager = new RecyclerViewExpandableItemManager(null);
        LocalSoundAdapter adapter = new LocalSoundAdapter(new String[]{"Downloaded", "Installed"}, manager);
        manager.createWrappedAdapter(adapter);
        adapter.reloadSounds();
        return adapter;
    }

    private static void download(String name, int vip) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sounds/" + name);
        dir.mkdirs();
        // For download("Storm", 1) this writes {"name":"Storm","type":5,"vip_status":1}.
        Files.write(new File(dir, "config.json").toPath(), ("{\"name\":\"" + name + "\",\"type\":5,\"vip_status\":" + vip + "}").getBytes());
    }

    /**
     * Each entry becomes name:vip_status, so a paid Typewriter reads "Typewriter:1".
     */
    private static List<String> describe(List<Sound> sounds) {
        List<String> list = new ArrayList<>();
        for (Sound sound : sounds) {
            list.add(sound.name + ":" + sound.vip_status);
        }
        return list;
    }

    @Test
    public void firstSoundsAreFreeAndOnlyBoughtOnesAreListed() throws Exception {
        PrefUtils.putString("pref_local_bought_sounds", "[\"Typewriter\",\"Storm\"]");
        download("Storm", 1);
        download("Rain", 1);
        download("Breeze", 0);
        ThemeUtil.setSelectedSound("Default");
        LocalSoundAdapter adapter = reload();
        // The bought built-in Typewriter is listed. Rain is downloaded but paid and not bought, so
        // it appears in neither list, while free Breeze and bought Storm do.
        assertEquals(List.of("Sound Off:0", "Default:0", "Bubble:0", "Typewriter:1"), describe(adapter.localSounds));
        assertEquals(List.of("Breeze:0", "Storm:1"), describe(adapter.purchasedSounds));
        assertEquals(List.of(0, 1), adapter.groupTypes);
        assertEquals("Default", adapter.selectedSound.name);
    }

    @Test
    public void selectedSoundMatchesBySuffixAndThemeSoundFallsBackToDefault() {
        ThemeUtil.setSelectedSound("local.Typewriter");
        LocalSoundAdapter adapter = reload();
        assertEquals("Typewriter", adapter.selectedSound.name);
        assertTrue(adapter.localSounds.contains(adapter.selectedSound));
        // This test never writes the bought list, so selecting Typewriter must have added it
        // there.
        assertTrue(PrefReader.getString("pref_local_bought_sounds", "").contains("Typewriter"));

        ThemeUtil.setSelectedSound("Theme.Sound");
        adapter = reload();
        assertEquals("Default", ThemeUtil.getSelectedSound(null));
        // A theme-provided selection is reset to Default in settings, while the adapter marks
        // Sound Off.
        assertEquals("Sound Off", adapter.selectedSound.name);
    }
}
