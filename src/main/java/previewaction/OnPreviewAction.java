/*
 * Runnable that toggles a preview keyboard on one of two owner screens, chosen by index: 1 expects
 * a theme save activity and 2 a theme creator activity.
 */
package previewaction;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.themecreator.ThemeCreatorActivity;

public final class OnPreviewAction implements Runnable {
    public final Object owner;
    public final int index;

    public OnPreviewAction(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        // Other index values do nothing, and the owner must have the type its index expects or the
        // cast throws.
        switch (index) {
            case 1:
                ((DiyThemeSaveActivity) owner).mPreviewHolder.toggleKeyboard();
                break;
            case 2:
                ((ThemeCreatorActivity) owner).preview.toggleKeyboard();
                break;
        }
    }
}
