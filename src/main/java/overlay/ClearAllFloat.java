/*
 * Popup built from the clipboard clear-all layout. Tapping its control posts event 38 with no
 * payload to the default EventBus through EventSender.
 */
package overlay;

import android.content.Context;
import android.view.View;

import com.ikeyboard.theme.cool.girl.style.R;

import org.greenrobot.eventbus.EventBus;

import event.EventSender;

public final class ClearAllFloat extends PopupBase {
    @Override
    public View createView(Context context) {
        View root = View.inflate(context, R.layout.float_clipboard_clear, null);
        root.findViewById(R.id.clipboard_clear_all).setOnClickListener(v -> EventSender.send(38, null, EventBus.getDefault()));
        return root;
    }
}
