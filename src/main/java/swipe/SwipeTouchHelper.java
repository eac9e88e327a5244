/*
 * Lets RecyclerView rows slide sideways to reveal an action area of fixed width, with at most one
 * row open. onTouch, fed by itemTouchListener, tracks a gesture from down to release and moves the
 * row's swipe view within clamp's range; on release, settle animates it open or closed. The
 * recyclerView field must be set before touches arrive, and mode picks the direction: 0 disables
 * swiping, 2 slides left and any other value slides right.
 */
package swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SwipeTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    public interface SwipeableHolder {
        float getActionWidth();

        View getSwipeView();

        View getContentView();
    }

    public static final class SwipeAnimation {
        public final RecyclerView.ViewHolder viewHolder;

        SwipeAnimation(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }
    }

    public final SwipeCallback callback;
    public RecyclerView recyclerView;
    /**
     * Settle animations still running; each removes itself when it ends.
     */
    public final List<SwipeAnimation> animations = new ArrayList<>();
    public VelocityTracker velocityTracker;
    public float swipeEscapeVelocity;
    public float maxSwipeVelocity;
    public int touchSlop;
    public int mode;
    /**
     * The row currently left open, or null.
     */
    public RecyclerView.ViewHolder open;
    private RecyclerView.ViewHolder touched;
    private float downX;
    private float downY;
    /**
     * Swipe view offset at touch down, so dragging an open row continues from its current
     * position.
     */
    private float start;
    private boolean swiping;

    public final RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return onTouch(e);
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            onTouch(e);
        }
    };

    public SwipeTouchHelper(SwipeCallback callback) {
        this.callback = callback;
    }

    private boolean onTouch(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            touched = child == null ? null : recyclerView.getChildViewHolder(child);
            // Touching anywhere other than the open row closes it, even when the new touch cannot
            // swipe.
            if (open != null && open != touched) {
                closeOpen();
            }
            if (mode == 0 || !(touched instanceof SwipeableHolder)) {
                touched = null;
                // Returning false on down lets the row receive the touch normally until a swipe is
                // recognised.
                return false;
            }
            downX = e.getX();
            downY = e.getY();
            start = ((SwipeableHolder) touched).getSwipeView().getTranslationX();
            swiping = false;
            // Any tracker left from an earlier gesture is recycled before a new one is obtained.
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            velocityTracker = VelocityTracker.obtain();
            velocityTracker.addMovement(e);
            return false;
        }
        if (touched == null) {
            return false;
        }
        velocityTracker.addMovement(e);
        SwipeableHolder holder = (SwipeableHolder) touched;
        float dx = e.getX() - downX;
        if (action == MotionEvent.ACTION_MOVE) {
            // A swipe starts once horizontal travel passes the touch slop and exceeds vertical
            // travel; the row's pressed look is then cleared and the parent stops intercepting.
            if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                swiping = true;
                holder.getContentView().setPressed(false);
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (swiping) {
                holder.getSwipeView().setTranslationX(clamp(holder, start + dx));
            }
            // Returning true once swiping makes the list intercept the rest of the gesture from
            // the row.
            return swiping;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean wasSwiping = swiping;
            if (swiping) {
                int dir = mode == 2 ? -1 : 1;
                // Velocity is in pixels per second, capped at maxSwipeVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxSwipeVelocity);
                float vx = velocityTracker.getXVelocity();
                float shown = Math.abs(holder.getSwipeView().getTranslationX());
                // A fling at or above swipeEscapeVelocity decides by its direction; a slower
                // release opens only if over half the action area shows, so with width 200, 120
                // shown opens and 80 closes.
                boolean toOpen = Math.abs(vx) >= swipeEscapeVelocity ? vx * dir > 0 : shown > holder.getActionWidth() / 2;
                settle(touched, toOpen ? dir * holder.getActionWidth() : 0f);
                open = toOpen ? touched : null;
            }
            touched = null;
            swiping = false;
            return wasSwiping;
        }
        return swiping;
    }

    private float clamp(SwipeableHolder holder, float x) {
        float width = holder.getActionWidth();
        // With width 200, mode 2 keeps offsets in -200..0 and other modes in 0..200; for example x
        // = -250 in mode 2 becomes -200.
        return mode == 2 ? Math.max(-width, Math.min(0f, x)) : Math.max(0f, Math.min(width, x));
    }

    private void settle(RecyclerView.ViewHolder holder, float target) {
        View view = ((SwipeableHolder) holder).getSwipeView();
        SwipeAnimation animation = new SwipeAnimation(holder);
        ValueAnimator animator = ValueAnimator.ofFloat(view.getTranslationX(), target).setDuration(150);
        animator.addUpdateListener(a -> view.setTranslationX((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                animations.remove(animation);
            }
        });
        animations.add(animation);
        animator.start();
    }

    public void closeOpen() {
        if (open != null) {
            settle(open, 0f);
            open = null;
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // A detached open row has its offset reset and is forgotten, so a recycled view is not
        // shown open.
        if (holder != null && holder == open) {
            callback.clearView(holder);
            open = null;
        }
    }
}
