/*
 * Cursor and selection pad for the keyboard. Arrow buttons move the cursor, or in select mode
 * extend a selection from a fixed anchor. The other buttons select all, copy, or paste through the
 * system clipboard. Each click recomputes positions from the current input connection: start is
 * the length of the text before the cursor, end adds the selected length, and total adds the text
 * after. selecting and anchor are the only state kept between clicks.
 */
package app.keyboard.menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.cool.girl.style.R;

public final class SelectorPanel implements View.OnClickListener {
    /**
     * Upper bound on characters read on each side of the cursor when computing offsets.
     */
    private static final int MAX = 100000;
    public final Context context;
    public final View selectButton;
    public boolean selecting;
    public int anchor;

    public SelectorPanel(Context context, View root) {
        this.context = context;
        this.selectButton = root.findViewById(R.id.selector_select);
        for (int id : new int[]{R.id.selector_left, R.id.selector_right, R.id.selector_select,
                R.id.selector_all, R.id.selector_copy, R.id.selector_paste}) {
            root.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        InputConnection ic = LatinIME.instance == null ? null : LatinIME.instance.getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        int start = length(ic.getTextBeforeCursor(MAX, 0));
        int end = start + length(ic.getSelectedText(0));
        int total = end + length(ic.getTextAfterCursor(MAX, 0));
        int id = v.getId();
        if (id == R.id.selector_left || id == R.id.selector_right) {
            int step = id == R.id.selector_left ? -1 : 1;
            if (selecting) {
                // The end that is not at the anchor is the one that moves. Example: anchor 5 with
                // selection 5..8, and a right press sets 5..9, clamped to 0..total.
                int moving = start == anchor ? end : start;
                ic.setSelection(anchor, Math.max(0, Math.min(total, moving + step)));
            } else {
                // Outside select mode, an existing selection collapses to its start on left or its
                // end on right. Otherwise the cursor moves one character, so left at position 0
                // stays at 0.
                int to = start != end ? (step < 0 ? start : end) : Math.max(0, Math.min(total, start + step));
                ic.setSelection(to, to);
            }
        } else if (id == R.id.selector_select) {
            setSelecting(!selecting);
            // The anchor is reset to the current start on every toggle, including when leaving
            // select mode.
            anchor = start;
        } else if (id == R.id.selector_all) {
            ic.setSelection(0, total);
            setSelecting(false);
        } else if (id == R.id.selector_copy) {
            CharSequence selected = ic.getSelectedText(0);
            if (selected != null && selected.length() > 0) {
                clipboard().setPrimaryClip(ClipData.newPlainText(null, selected));
            }
            setSelecting(false);
        } else if (id == R.id.selector_paste) {
            ClipData clip = clipboard().getPrimaryClip();
            // Only the first clip item is pasted, and only if it has text; newCursorPosition 1
            // places the cursor after the pasted text.
            if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                ic.commitText(clip.getItemAt(0).getText(), 1);
            }
            setSelecting(false);
        }
    }

    private void setSelecting(boolean on) {
        selecting = on;
        selectButton.setActivated(on);
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static int length(CharSequence text) {
        return text == null ? 0 : text.length();
    }
}
