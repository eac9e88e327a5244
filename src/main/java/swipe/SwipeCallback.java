/*
 * Resets a swipeable row's sliding view to no offset; other holder types are left alone.
 */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeCallback {
    public void clearView(RecyclerView.ViewHolder holder) {
        if (holder instanceof SwipeTouchHelper.SwipeableHolder) {
            ((SwipeTouchHelper.SwipeableHolder) holder).getSwipeView().setTranslationX(0f);
        }
    }
}
