/*
 * Closes any swiped-open row as soon as the user starts dragging the list, so an open row does not
 * stay open while it scrolls.
 */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeScrollListener extends RecyclerView.OnScrollListener {
    public final SwipeTouchHelper helper;

    public SwipeScrollListener(SwipeTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            helper.closeOpen();
        }
    }
}
