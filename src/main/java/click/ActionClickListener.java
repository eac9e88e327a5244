/*
 * Turns a click into an action chosen by index and owner: only index 3 with a
 * TryoutKeyboardActivity owner does anything, launching the keyboard setup screen through that
 * activity's tryoutLauncher with a setup bundle, and every other pairing ignores the click.
 */
package click;

import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import guide.SetupBundles;
import launcher.ActivityLauncher;

public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public ActionClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 3 && owner instanceof TryoutKeyboardActivity) {
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
            ActivityLauncher.launch(activity.tryoutLauncher,
                    SetupKeyboardActivity.companion.newIntent(activity, SetupBundles.createSetupBundle()));
        }
    }
}
