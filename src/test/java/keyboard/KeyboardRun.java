/*
 * Base for keyboard tests: it starts the LatinIME service, connects it to a plain EditText as the
 * target editor, creates and shows the input view, and offers helpers to click, open menu entries,
 * copy clips and read list rows. Because the service may replace its input view, every interaction
 * ends in layout(), which idles the main looper and re-reads and re-lays out root.
 */
package keyboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.cool.girl.style.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import features.FeatureManager;
import floating.FloatType;

public abstract class KeyboardRun {
    protected LatinIME ime;
    protected EditText editor;
    protected View root;

    @Before
    public void startKeyboard() {
        ime = Robolectric.setupService(LatinIME.class);
        editor = new EditText(RuntimeEnvironment.getApplication());
        EditorInfo info = new EditorInfo();
        // Text the keyboard commits goes through this connection into the editor, which is what
        // text() reads.
        InputConnection ic = editor.onCreateInputConnection(info);
        // A foreign package name stands for an outside app; one rules test swaps in the keyboard's
        // own package to change behaviour.
        info.packageName = "com.example.notes";
        // The private started-connection field is set by reflection so input reaches this editor
        // without a bound client.
        ReflectionHelpers.setField(ime, "mStartedInputConnection", ic);
        ime.onStartInput(info, false);
        root = ime.onCreateInputView();
        ime.setInputView(root);
        // These calls follow the order the framework uses: start input, create the view, attach
        // it, then start the input view.
        ime.onStartInputView(info, false);
        layout();
    }

    @After
    public void stopKeyboard() {
        ime.onDestroy();
    }

    protected void layout() {
        // Posted work can swap the input view, so the looper is idled before the current view is
        // read from mInputView.
        ShadowLooper.idleMainLooper();
        root = ReflectionHelpers.getField(ime, "mInputView");
        // The width is exact, while the height is capped at 1920 so the keyboard can choose its
        // own height.
        root.measure(View.MeasureSpec.makeMeasureSpec(width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // A second idle runs work posted during measure and layout.
        ShadowLooper.idleMainLooper();
    }

    protected int width() {
        return ime.getResources().getDisplayMetrics().widthPixels;
    }

    protected void click(int id) {
        root.findViewById(id).performClick();
        layout();
    }

    protected void openMenu(int entry) {
        // The menu key is pressed only when the menu is not already showing, since the same key
        // also closes open boards.
        if (!FeatureManager.isShown(FloatType.BOARD_MENU)) {
            click(R.id.menu_key);
        }
        click(entry);
    }

    protected static void copy(String text) {
        // The one-second clock advance gives each copied clip a distinct time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, text));
    }

    protected View row(int index, int id) {
        RecyclerView list = root.findViewById(R.id.coverflow);
        list.scrollToPosition(index);
        layout();
        // The scroll and relayout make the row at index bound; otherwise no view holder would
        // exist for it.
        return list.findViewHolderForAdapterPosition(index).itemView.findViewById(id);
    }

    protected String text() {
        return editor.getText().toString();
    }
}
