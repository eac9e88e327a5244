/*
 * Pins down keyboard rules with measurable edges: the clipboard keeps at most five pins with the
 * newest pin first, clear-all also removes pinned items and persists an empty list, the layout
 * modes exclude one another, and a held delete fires once and then repeats. Clipboard rows are
 * read and tapped through the list helpers from KeyboardRun.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ikeyboard.theme.cool.girl.style.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import action.ActionHandler;
import clipboard.ClipboardHistory;
import evtefen.FunLongPressItem;
import features.FeatureManager;
import floatstate.FloatState;
import floating.FloatType;
import input.InputInfoHolder;
import layout.KeyboardLayoutHelper;
import services.ServiceLocator;
import services.ServiceType;
import settings.ThemeUtil;

@RunWith(RobolectricTestRunner.class)
public class KeyboardRulesTest extends KeyboardRun {

    private String content(int index) {
        return ((TextView) row(index, R.id.tv1)).getText().toString();
    }

    private void tap(int index, int id) {
        // Each tap advances the main looper clock by one second, as copy does, so successive
        // actions happen at distinct clock times.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(index, id).performClick();
        layout();
    }

    private static long pinned() {
        return ClipboardHistory.getInstance().items.stream().filter(i -> i.isTop()).count();
    }

    @Test
    public void fivePinsAtMostNewestPinFirstUnpinnedBackByTime() {
        for (int i = 0; i < 7; i++) {
            copy("clip" + i);
        }
        openMenu(R.id.menu_clipboard);
        for (int i = 0; i < 5; i++) {
            // Rows start clip6..clip0; each pin moves the clip at row 5 to the top, so clip1,
            // clip2, clip3, clip4 and clip5 are pinned in turn and clip5 ends at row 0.
            tap(5, R.id.button_top);
        }
        assertEquals(5, pinned());
        assertEquals("clip5", content(0));
        tap(5, R.id.button_top);
        assertEquals(5, pinned());
        // A sixth pin, of clip6, is refused with a toast and the row shows no pin icon.
        assertEquals("You can pin up to 5 clips", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(5, R.id.iv_clipboard_item_top).getVisibility());

        tap(0, R.id.button_top);
        assertEquals(4, pinned());
        assertEquals("clip5", content(4));
        assertEquals("clip6", content(5));
        // Unpinning clip5 leaves four pins headed by clip4, with clip5 then clip6 placed after
        // them at rows 4 and 5.
        assertEquals("clip4", content(0));
    }

    @Test
    public void clearAllTakesPinnedTooAndNewClipsShowWhileOpen() {
        copy("keep me");
        openMenu(R.id.menu_clipboard);
        tap(0, R.id.button_top);
        copy("late");
        layout();
        // A clip copied while the panel is open appears at once, below the pinned one.
        assertEquals("late", content(1));
        click(R.id.clipboard_clear_all);
        assertTrue(ClipboardHistory.getInstance().items.isEmpty());
        // Clearing also rewrites the stored "items" value in the "clipboard" preferences as an
        // empty JSON array.
        assertEquals("[]", ime.getSharedPreferences("clipboard", 0).getString("items", null));
        click(R.id.clipboard_clear_all);
        // Clearing an already empty history keeps the empty label visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_clipboard_empty).getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void layoutModesExcludeEachOther() {
        // Split mode is read from the settings service instance, while one-hand mode is read
        // through a static method.
        ThemeUtil settings = (ThemeUtil) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        openMenu(R.id.menu_layout);
        click(R.id.one_hand);
        openMenu(R.id.menu_layout);
        click(R.id.split);
        assertTrue(settings.isSplitMode());
        assertFalse(ThemeUtil.isOneHandMode());
        // Split cancels one-hand mode, and the first layout row is expected to contain a space
        // once split.
        assertTrue(KeyboardLayoutHelper.getRows()[0].contains(" "));

        openMenu(R.id.menu_layout);
        assertEquals(View.VISIBLE, root.findViewById(R.id.split_selected).getVisibility());
        click(R.id.one_hand);
        assertFalse(settings.isSplitMode());
        assertTrue(ThemeUtil.isOneHandMode());

        openMenu(R.id.menu_layout);
        click(R.id.fl_float);
        assertTrue(FloatState.isFloating());
        // Floating cancels both split and one-hand modes.
        assertFalse(settings.isSplitMode() || ThemeUtil.isOneHandMode());
        openMenu(R.id.menu_layout);
        click(R.id.fl_float);
        // Choosing float while already floating leaves the layout board open, and split then ends
        // floating.
        assertTrue(FeatureManager.isShown(FloatType.BOARD_LAYOUT));
        click(R.id.split);
        assertTrue(settings.isSplitMode());
        assertFalse(FloatState.isFloating());
    }

    private static void press(FunLongPressItem.RepeatTouchListener keys, long millis) throws InterruptedException {
        keys.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The hold uses real elapsed time through Thread.sleep, not the looper clock, so repeats
        // must fire while this thread sleeps.
        Thread.sleep(millis);
        keys.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void heldDeleteRepeatsAfterTheStartDelayAtTheInterval() throws InterruptedException {
        AtomicInteger count = new AtomicInteger();
        FunLongPressItem.RepeatTouchListener keys = new FunLongPressItem.RepeatTouchListener(ime);
        keys.listener = new ActionHandler() {
            @Override
            public void repeat() {
                count.incrementAndGet();
            }
        };
        press(keys, 250);
        // A 250 ms hold produces only the initial action and no repeats.
        assertEquals(1, count.get());
        press(keys, 1000);
        Thread.sleep(200);
        int held = count.get() - 1;
        // held counts the second press's first action plus its repeats; the wide 3 to 13 range
        // allows for timing jitter.
        assertTrue("repeats: " + held, held >= 3 && held <= 13);
        Thread.sleep(200);
        // After release the count must stay put, so repeating stops on ACTION_UP.
        assertEquals(held + 1, count.get());

        EditorInfo own = new EditorInfo();
        own.packageName = ime.getPackageName();
        InputInfoHolder.instance.setEditorInfo(own);
        press(keys, 700);
        // When the editor belongs to the keyboard's own package, a 700 ms hold yields only the
        // initial action, with no repeats.
        assertEquals(held + 2, count.get());
    }
}
