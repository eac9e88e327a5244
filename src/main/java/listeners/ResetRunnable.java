/*
 * Resets owner state chosen by index. Case 6 returns a clipboard item's swipe view to zero
 * horizontal offset, and case 10 restores AboutActivity's click counter to its initial value. The
 * owner is cast without a check, so a mismatched owner throws.
 */
package listeners;

import app.keyboard.menu.ClipboardHolder;

public final class ResetRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public ResetRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 6:
                ((ClipboardHolder.ClipboardItemHolder) owner).getSwipeView().setTranslationX(0f);
                break;
            case 10:
                ((com.bralerix.ui.settings.AboutActivity) owner).clickCount = com.bralerix.ui.settings.AboutActivity.INITIAL_CLICK_COUNT;
                break;
            default:
                break;
        }
    }
}
