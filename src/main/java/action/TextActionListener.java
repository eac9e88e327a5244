/*
 * Click listener that, when built with index 1, opens the system share chooser with its text as
 * plain text; with any other index the click does nothing.
 */
package action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ikeyboard.theme.cool.girl.style.R;

public final class TextActionListener implements View.OnClickListener {
    public final Object owner;
    public final String text;
    public final int index;

    public TextActionListener(Object owner, String text, int index) {
        this.owner = owner;
        this.text = text;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 1) {
            Context context = view.getContext();
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            Intent chooser = Intent.createChooser(send, context.getString(R.string.clipboard_share_title));
            // Starting an activity from a view's context that may not be an activity needs
            // FLAG_ACTIVITY_NEW_TASK, or the platform rejects the start.
            context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
