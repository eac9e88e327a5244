/*
 * Runs the input method service: it builds the keyboard view, routes its key clicks to the
 * editor's InputConnection, and commits text posted on the EventBus. onCreate records the instance
 * statically, sets the floating flag, installs a repeat action that deletes on the main thread,
 * registers for events and loads the stored key sound; onDestroy undoes the registration and the
 * listeners. onCreateInputView attaches FeatureManager to the board container and shows the input
 * board, and Switcher rebuilds that view on demand.
 */
package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ikeyboard.theme.cool.girl.style.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import action.ActionHandler;
import app.sound.SoundPlayer;
import events.UiEvent;
import features.FeatureManager;
import floating.FloatType;
import floatprefs.FloatPrefs;
import floatstate.FloatState;
import input.InputInfoHolder;
import service.BackgroundServiceHolder;
import sound.local.ui.LocalSoundAdapter;
import util.DisplayUtils;

public class LatinIME extends InputMethodService implements View.OnClickListener {
    public static LatinIME instance;

    public final Switcher switcher = new Switcher();

    /**
     * Main-looper handler; repeat posts through it so the deletion always runs on the main thread,
     * whatever thread calls repeat.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final class Switcher {
        public void reloadInputView() {
            // Replaces the current input view with a freshly inflated one, so the floating padding
            // and the input board are set up again.
            setInputView(onCreateInputView());
        }
    }

    @Override
    public void onCreate() {
        // The theme is set before super.onCreate so it applies from the start.
        setTheme(R.style.AppTheme);
        super.onCreate();
        instance = this;
        FloatState.floating = FloatPrefs.isFloatKeyboard();
        FeatureManager.getInstance().actionListener = new ActionHandler() {
            @Override
            public void repeat() {
                handler.post(LatinIME.this::deleteBefore);
            }
        };
        EventBus.getDefault().register(this);
        BackgroundServiceHolder.getInstance().onClipboardAction();
        // The stored key sound, found as the sounds page finds it ("Sound Off" or an unknown name stays silent).
        LocalSoundAdapter sounds = new LocalSoundAdapter(new String[0], new RecyclerViewExpandableItemManager(null));
        sounds.reloadSounds();
        SoundPlayer.getInstance().setSound(sounds.selectedSound);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        FeatureManager.attach(null);
        FeatureManager.getInstance().actionListener = null;
        // Only clears the static reference if it still points here, so a newer service instance
        // that has already set itself is kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        View root = View.inflate(this, R.layout.input_view, null);
        root.findViewById(R.id.menu_key).setOnClickListener(this);
        if (FloatState.isFloating()) {
            // Floating mode pads the root: the sides get the 24dp margin and top and bottom a
            // third of it with integer division, so a 48px margin gives 16px.
            int margin = DisplayUtils.dpToPx(this, 24f);
            root.setBackgroundResource(R.drawable.kb_float_bg);
            root.setPadding(margin, margin / 3, margin, margin / 3);
        }
        FeatureManager.attach((ViewGroup) root.findViewById(R.id.board_container));
        FeatureManager.showBoard(FloatType.BOARD_INPUT, null);
        return root;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Stores the EditorInfo of each field that starts input in the shared holder.
        InputInfoHolder.instance.setEditorInfo(attribute);
    }

    @Override
    public void onClick(View v) {
        // The key sound plays for every click before the id is dispatched, even for views that end
        // up doing nothing.
        SoundPlayer.getInstance().playKeySound(v.getId());
        int id = v.getId();
        if (id == R.id.menu_key) {
            // The menu key toggles: it closes the boards when the menu board is shown and opens it
            // otherwise.
            if (FeatureManager.isShown(FloatType.BOARD_MENU)) {
                FeatureManager.closeBoards();
            } else {
                FeatureManager.showBoard(FloatType.BOARD_MENU, null);
            }
        } else if (id == R.id.kb_fun_key) {
            FeatureManager.showBoard(FloatType.BOARD_FUN, null);
        } else if (id == R.id.function5) {
            commitText(" ");
        } else if (id == R.id.icon_container5) {
            deleteBefore();
        } else if (id == R.id.icon_container8) {
            sendKeyChar('\n');
        } else if (v.getTag() instanceof String) {
            commitText((String) v.getTag());
        }
    }

    @Subscribe
    public void onMessageEvent(UiEvent event) {
        // Only type 17 events with String data are committed; all others are ignored.
        if (event.type == 17 && event.data instanceof String) {
            commitText((String) event.data);
        }
    }

    public void commitText(String text) {
        InputConnection ic = getCurrentInputConnection();
        // With no bound editor there is no connection, and the text is dropped.
        if (ic != null) {
            ic.commitText(text, 1);
        }
    }

    public void deleteBefore() {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        // With no selection it deletes one char, or two when the two chars before the cursor form
        // a surrogate pair, so a character outside the basic plane, such as many emoji, is removed
        // whole instead of leaving a lone half.
        if (TextUtils.isEmpty(ic.getSelectedText(0))) {
            CharSequence before = ic.getTextBeforeCursor(2, 0);
            boolean pair = before != null && before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1));
            ic.deleteSurroundingText(pair ? 2 : 1, 0);
        } else {
            // With a selection, committing empty text replaces the selection, deleting it.
            ic.commitText("", 1);
        }
    }
}
