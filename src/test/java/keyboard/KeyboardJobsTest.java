/*
 * Exercises user-level keyboard flows on top of KeyboardRun: typing into the editor, the clipboard
 * panel, the layout menu, quick theme switching, the cursor selector, and the fun panel with its
 * emoticons and delete key. Every interaction goes through click or openMenu, which relay out the
 * input view, so each assertion sees views rebuilt after the action, and text() reads what reached
 * the editor.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunContainerView;
import com.ikeyboard.theme.cool.girl.style.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clipboard.ClipboardHistory;
import features.FeatureManager;
import floatprefs.FloatPrefs;
import floating.FloatType;
import reddot.RedDotManager;
import settings.ThemeUtil;
import theme.ThemeManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyboardJobsTest extends KeyboardRun {

    /**
     * Counts adapter items of the coverflow list, which lists clipboard entries while the
     * clipboard panel is open.
     */
    private int rows() {
        return ((RecyclerView) root.findViewById(R.id.coverflow)).getAdapter().getItemCount();
    }

    @Test
    public void keysTypeIntoTheEditor() {
        // Letter keys are found by a tag equal to their letter.
        root.findViewWithTag("h").performClick();
        root.findViewWithTag("i").performClick();
        click(R.id.function5);
        click(R.id.function5);
        click(R.id.icon_container5);
        // Together, the two function5 clicks and the icon_container5 click must add only the
        // single trailing space after "hi".
        assertEquals("hi ", text());
    }

    @Test
    public void clipboardPastesPinsSharesRemovesAndClears() {
        copy("first");
        copy("second");
        openMenu(R.id.menu_clipboard);
        assertEquals(2, rows());
        // History is newest first, so row 0 is "second", and tapping a row's text pastes it.
        row(0, R.id.tv1).performClick();
        assertEquals("second", text());

        // Pinning row 1 moves "first" to the top; the relayout rebinds the rows so its pin icon
        // shows at row 0.
        row(1, R.id.button_top).performClick();
        layout();
        assertEquals(View.VISIBLE, row(0, R.id.iv_clipboard_item_top).getVisibility());

        row(0, R.id.button_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Sharing starts a chooser whose wrapped intent carries the clip text in EXTRA_TEXT.
        assertEquals("first", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        row(1, R.id.button_remove).performClick();
        layout();
        // Row 1 is now "second", and removing it leaves only the pinned "first".
        assertEquals(1, ClipboardHistory.getInstance().items.size());

        click(R.id.clipboard_clear_all);
        assertEquals(0, rows());
        assertTrue(ClipboardHistory.getInstance().items.isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_clipboard_empty).getVisibility());
        click(R.id.menu_key);
        // The menu key is expected to close the clipboard board and leave clipboard clearing
        // disabled.
        assertFalse(FeatureManager.isShown(FloatType.BOARD_CLIPBOARD) || FeatureManager.isEnabled(FloatType.FLOAT_CLIPBOARD_CLEAR));
    }

    @Test
    public void layoutMenuStoresModes() {
        openMenu(R.id.menu_layout);
        // Initially the split option is hidden and the normal layout is marked as selected.
        assertEquals(View.GONE, root.findViewById(R.id.split).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.normal_selected).getVisibility());
        click(R.id.one_hand);
        assertTrue(ThemeUtil.isOneHandMode());
        assertFalse(FeatureManager.isShown(FloatType.BOARD_LAYOUT) || FeatureManager.isShown(FloatType.BOARD_MENU));
        // One-hand mode narrows the keys to 80 percent of the screen width, truncated, e.g. 1080
        // becomes 864, and choosing it closes both the layout board and the menu.
        assertEquals((int) (width() * 0.8f), root.findViewById(R.id.keyboard_keys).getWidth());

        openMenu(R.id.menu_layout);
        click(R.id.fl_float);
        assertTrue(FloatPrefs.isFloatKeyboard());
        assertFalse(ThemeUtil.isOneHandMode());
        // Floating replaces one-hand mode, and the keys plus equal left and right padding span the
        // full width.
        assertEquals(width(), root.findViewById(R.id.keyboard_keys).getWidth() + 2 * root.getPaddingLeft());

        openMenu(R.id.menu_layout);
        click(R.id.normal);
        assertFalse(FloatPrefs.isFloatKeyboard());
        assertEquals(width(), root.findViewById(R.id.keyboard_keys).getWidth());
    }

    @Test
    public void quickThemeAppliesThePick() {
        openMenu(R.id.menu_quick_theme);
        RecyclerView list = root.findViewById(R.id.quick_theme_list);
        // getChildCount counts only laid-out rows, so this expects every theme row to fit in the
        // measured height.
        assertEquals(ThemeManager.instance.getAllThemes().size(), list.getChildCount());
        // The activated row marks the applied theme, which is the first entry at start.
        assertTrue(list.getChildAt(0).isActivated());
        list.getChildAt(1).performClick();
        layout();
        // Picking the second row applies the theme whose id is the package name plus ".dark" and
        // moves the activation to that row.
        assertTrue(ThemeManager.instance.isApplied(ime.getPackageName() + ".dark"));
        assertTrue(list.getChildAt(1).isActivated() && !list.getChildAt(0).isActivated());
        TextView key = root.findViewWithTag("q");
        // Key labels are expected to be recoloured from the new theme's keyTextColor.
        assertEquals(ThemeManager.instance.getThemeColor("keyTextColor", 0), key.getCurrentTextColor());
    }

    @Test
    public void selectorMovesSelectsCopiesAndPastes() {
        editor.setText("hello world");
        editor.setSelection(11);
        openMenu(R.id.menu_selector);
        click(R.id.selector_left);
        click(R.id.selector_left);
        // The cursor starts at 11, the end of "hello world", and two left steps bring it to 9.
        assertEquals(9, editor.getSelectionStart());
        click(R.id.selector_select);
        for (int i = 0; i < 3; i++) {
            click(R.id.selector_left);
        }
        // In select mode, three more left steps extend the selection from 9 back to 6, covering
        // "wor" at indices 6 to 8.
        assertEquals("wor", text().substring(Math.min(editor.getSelectionStart(), editor.getSelectionEnd()), 9));
        click(R.id.selector_copy);
        assertEquals("wor", ClipboardHistory.getInstance().items.get(0).getContent());
        click(R.id.selector_right);
        // Moving right ends select mode with the selection starting at 9.
        assertEquals(9, editor.getSelectionStart());
        click(R.id.selector_all);
        click(R.id.selector_paste);
        // Select-all followed by paste replaces the whole text with the copied "wor".
        assertEquals("wor", text());
    }

    @Test
    public void funBarSelectsItsPanelAndDeleteRepeats() {
        click(R.id.kb_fun_key);
        ViewGroup bar = root.findViewById(R.id.fun_bottom_bar);
        FunContainerView container = root.findViewById(R.id.container_view);
        View emoji = bar.getChildAt(0).findViewById(R.id.fun_bottom_image);
        View emoticon = bar.getChildAt(1).findViewById(R.id.fun_bottom_image);
        assertTrue(emoji.isSelected());
        // The emoticon tab at bar index 1 carries a red dot until it is opened.
        assertEquals(View.VISIBLE, bar.getChildAt(1).findViewById(R.id.fun_bottom_red_dot).getVisibility());

        emoticon.performClick();
        assertEquals(FunModel.FunType.EMOTICON, container.current);
        assertTrue(emoticon.isSelected() && !emoji.isSelected());
        assertEquals(View.GONE, bar.getChildAt(1).findViewById(R.id.fun_bottom_red_dot).getVisibility());
        // Opening the emoticon tab hides its dot and resets the stored dot status to 0.
        assertEquals(0, RedDotManager.getStatus(RedDotManager.RedDotsType.RD_KB_EMOTION));

        ViewGroup grid = (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        grid.getChildAt(0).performClick();
        // The first cell of the first emoticon page inserts "(^_^)".
        assertEquals("(^_^)", text());

        View delete = bar.getChildAt(3).findViewById(R.id.fun_bottom_image);
        long now = SystemClock.uptimeMillis();
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A down and an up with the same timestamp form a quick tap, which deletes a single
        // character.
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        layout();
        assertEquals("(^_^", text());
        click(R.id.fun_abc);
        // The abc key leaves the fun panel, which then no longer counts as shown.
        assertFalse(FeatureManager.isShown(FloatType.BOARD_FUN));
    }
}
