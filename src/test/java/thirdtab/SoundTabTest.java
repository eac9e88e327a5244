/*
 * Robolectric tests cover the sound tab on the home pager. One test checks that a picked sound is
 * stored and that a freshly created SoundPlayer plays that sound's files per key type at the
 * stored volume. The other checks that edit mode deletes a downloaded sound. Each test writes
 * prefs or files first, then openTab starts the backend stub and opens page 3, and @After stops
 * the stub.
 */
package thirdtab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.cool.girl.style.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.File;
import java.nio.file.Files;

import app.sound.SoundPlayer;
import backend.BackendStub;
import databinding.HomeBinding;
import prefs.PrefUtils;
import services.ServiceLocator;
import services.ServiceType;
import settings.ThemeUtil;
import ui.home.HomeFragment;
import ui.home.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SoundTabTest {
    /**
     * Set only by openTab, so each test must call it before stopBackend runs.
     */
    private BackendStub backend;

    @After
    public void stopBackend() {
        backend.stop();
    }

    private ThirdTabFragment openTab() throws Exception {
        backend = BackendStub.start(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((HomeBinding) home.binding).viewPager2.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags the page "f3" for position 3.
        return (ThirdTabFragment) home.getChildFragmentManager().findFragmentByTag("f3");
    }

    /**
     * Works out a local sound's adapter position: one header row, then the purchased rows, then a
     * second header only if any were purchased, then localSounds in order. With two purchased
     * sounds the first local sound is at 1 + 2 + 1 = 4; with none it is at 1. An unknown name
     * throws AssertionError.
     */
    private static View card(ThirdTabFragment tab, String name) {
        RecyclerView list = tab.getView().findViewById(R.id.sound_list);
        int position = 1 + tab.adapter.purchasedSounds.size() + (tab.adapter.purchasedSounds.isEmpty() ? 0 : 1);
        for (Sound sound : tab.adapter.localSounds) {
            if (name.equals(sound.name)) {
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
            position++;
        }
        throw new AssertionError(name);
    }

    private static int colour(View card) {
        // The card's swatch is a GradientDrawable, and its fill colour tells sounds apart.
        return ((GradientDrawable) ((ImageView) card.findViewById(R.id.image_view)).getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void pickedSoundIsStoredAndPlayedPerKeyTypeAlsoByANewKeyboard() throws Exception {
        // Putting Bubble in the bought list makes it a listed local sound.
        PrefUtils.putString("pref_local_bought_sounds", "[\"Bubble\"]");
        // Clears the player singleton so that no earlier player carries over.
        SoundPlayer.instance = null;
        ThirdTabFragment tab = openTab();
        View bubble = card(tab, "Bubble");
        assertEquals(View.GONE, bubble.findViewById(R.id.selected).getVisibility());
        assertNotEquals(colour(card(tab, "Default")), colour(bubble));
        bubble.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bubble", ThemeUtil.getSelectedSound(null));
        assertEquals(View.VISIBLE, card(tab, "Bubble").findViewById(R.id.selected).getVisibility());
        ((ThemeUtil) ServiceLocator.getService(ServiceType.SERVICE_SETTING)).setSoundVolume(0.8f);
        // The volume setting is stored before the new player is made, so the player reads 0.8.
        SoundPlayer.instance = null; // a new process: the keyboard starts with a fresh player
        // Creating and destroying LatinIME runs a keyboard's startup and shutdown once before the
        // player is fetched.
        Robolectric.setupService(LatinIME.class).onDestroy();
        SoundPlayer player = SoundPlayer.getInstance();
        player.playKeySound(R.id.function5);
        player.playKeySound(R.id.icon_container5);
        player.playKeySound(View.NO_ID);
        // Between them the three ids play the space, delete and normal sounds. Enter is never
        // played, and the normal sound plays at the stored volume 0.8.
        ShadowSoundPool pool = shadowOf(player.soundPool);
        assertTrue(pool.wasResourcePlayed(R.raw.sound_bubble_space));
        assertTrue(pool.wasResourcePlayed(R.raw.sound_bubble_del));
        assertFalse(pool.wasResourcePlayed(R.raw.sound_bubble_enter));
        assertEquals(0.8f, pool.getResourcePlaybacks(R.raw.sound_bubble_normal).get(0).leftVolume, 0.001f);
    }

    @Test
    public void editModeDeletesDownloadedSound() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sounds/Storm");
        dir.mkdirs();
        Files.write(new File(dir, "config.json").toPath(), "{\"name\":\"Storm\",\"type\":5,\"vip_status\":0}".getBytes());
        ThemeUtil.setSelectedSound("Storm");
        ThirdTabFragment tab = openTab();
        RecyclerView list = tab.getView().findViewById(R.id.sound_list);
        // Storm is the only purchased sound, so it sits at position 1, right after the header.
        View storm = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, storm.findViewById(R.id.delete_button_action).getVisibility());

        tab.getView().findViewById(R.id.sound_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is looked up again because rebinding after edit mode may give it a new view.
        storm = list.findViewHolderForAdapterPosition(1).itemView;
        storm.findViewById(R.id.delete_button_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting removes Storm's folder and drops it from the purchased list.
        assertFalse(dir.exists());
        assertTrue(tab.adapter.purchasedSounds.isEmpty());
    }
}
