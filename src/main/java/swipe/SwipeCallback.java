package swipe;

import androidx.recyclerview.widget.RecyclerView;

/** Puts a swiped row back in place. */
public class SwipeCallback {
    public void clearView(RecyclerView.ViewHolder holder) {
        if (holder instanceof SwipeTouchHelper.SwipeableHolder) {
            ((SwipeTouchHelper.SwipeableHolder) holder).getSwipeView().setTranslationX(0f);
        }
    }
}
