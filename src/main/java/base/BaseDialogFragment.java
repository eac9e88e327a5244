/*
 * safeShow adds the dialog through commitAllowingStateLoss when the manager's state is already
 * saved, because show would throw then; otherwise it shows normally.
 */
package base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    public void safeShow(FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }
}
