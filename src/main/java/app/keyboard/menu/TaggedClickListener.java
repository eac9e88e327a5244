/*
 * Click listener whose behavior is picked by an integer kind given at construction, with an
 * untyped target and payload. On each click the target and payload are cast to the types that kind
 * expects, so a kind that does not match the objects passed in throws ClassCastException.
 */
package app.keyboard.menu;

import android.text.TextUtils;
import android.view.View;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.event.app.EventReporter;

import org.greenrobot.eventbus.EventBus;

import clipboard.ClipboardHistory;
import events.UiEvent;
import service.BackgroundServiceHolder;
import wallpaper.WallpaperViewHolder;

public final class TaggedClickListener implements android.view.View.OnClickListener {
        public final Object payload;
        public final int kind;
        public final Object target;

        public TaggedClickListener(Object target, Object payload, int kind) {
            this.kind = kind;
            this.target = target;
            this.payload = payload;
        }

        // Kind 0 pastes a clipboard text; any other kind forwards a wallpaper click.
        @Override
        public final void onClick(View view) {
            final ClipboardHolder.ClipboardAdapter adapter;
            final String text;
            switch (this.kind) {
                case 0:
                    adapter = (ClipboardHolder.ClipboardAdapter)this.target;
                    text = (String)this.payload;

                    // Null or empty text does nothing. Otherwise the text is posted on the event
                    // bus, the history's lastClipTime is reset to 0, the background service is
                    // notified and a click event is logged.
                    if (!TextUtils.isEmpty(text)) {
                        EventBus.getDefault().post(new UiEvent(17, text));
                        ClipboardHistory.getInstance().lastClipTime = 0L;
                        BackgroundServiceHolder.getInstance().onClipboardAction();
                        EventReporter.reportEvent("copy_paste_tip", "click", "click", null, null);
                    }

                    return;
                default:
                    WallpaperViewHolder wallpaperHolder = (WallpaperViewHolder)this.target;
                    Wallpaper wallpaper = (Wallpaper)this.payload;
                    // The wallpaper is passed to the holder's onItemClick callback.
                    wallpaperHolder.onItemClick.invoke(wallpaper);
            }
        }
    }
