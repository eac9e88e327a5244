/*
 * Feeds the system clipboard into ClipboardHistory: onClipboardAction registers this singleton as
 * a clip listener, and each change carrying usable text is recorded.
 */
package service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import appcontext.AppContextHolder;
import clipboard.ClipboardHistory;

public final class BackgroundServiceHolder implements ClipboardManager.OnPrimaryClipChangedListener {
    private static final BackgroundServiceHolder instance = new BackgroundServiceHolder();
    private Context context;
    private ClipboardManager clipboard;

    public static BackgroundServiceHolder getInstance() {
        return instance;
    }

    public void onClipboardAction() {
        Context now = AppContextHolder.getInstance().getContext();
        // Registers only when the application context differs from the last one, so repeated calls
        // do not add the same listener twice.
        if (context != now) {
            context = now;
            clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.addPrimaryClipChangedListener(this);
        }
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first item's text is used; clips without items or text, and whitespace-only
        // text, are skipped.
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            String text = clip.getItemAt(0).getText().toString();
            if (!text.trim().isEmpty()) {
                ClipboardHistory.getInstance().addClip(text);
            }
        }
    }
}
