/*
 * Makes a fun-panel bottom item repeat its action while held down, instead of acting on a click.
 * bind gives the item's image a RepeatTouchListener. On press, that listener calls
 * ActionHandler.repeat once and starts a RepeatThread. The thread calls repeat again at a fixed
 * interval once the configured start delay has passed. Release or cancel sets the thread's stopped
 * flag. The repeatThread field is shared between the touch callbacks and is guarded by the
 * listener's own monitor.
 */
package evtefen;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;

import action.ActionHandler;

import input.InputInfoHolder;
import appcontext.AppContextHolder;
import features.FeatureManager;

public final class FunLongPressItem extends FunBottomItem {

    @Override
    public void bind(FunModel item) {
        View view = query.id(R.id.fun_bottom_image).view;
        // A new listener is made on every bind, so each bound view gets its own timing values and
        // its own repeat thread.
        RepeatTouchListener repeatTouchListener = new RepeatTouchListener(view.getContext());
        ActionHandler actionHandler = FeatureManager.getInstance().getActionListener();
        // Without a handler from FeatureManager, the listener keeps ActionHandler.DEFAULT, so the
        // repeat calls still have a target.
        if (actionHandler != null) {
            repeatTouchListener.listener = actionHandler;
        }
        view.setOnTouchListener(repeatTouchListener);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Turns one press into an immediate repeat call followed by timed calls. Only DOWN, UP and
     * CANCEL are consumed; every other action returns false.
     */
    public static final class RepeatTouchListener implements View.OnTouchListener {
        public final long repeatStartDelay;
        public final long repeatInterval;
        public ActionHandler listener = ActionHandler.DEFAULT;
        public RepeatThread repeatThread;

        public RepeatTouchListener(Context context) {
            Resources resources = context.getResources();
            // Both timings are read as integer resources and are used as milliseconds, because the
            // thread passes the interval to Thread.sleep.
            repeatStartDelay = resources.getInteger(R.integer.config_key_repeat_start_timeout);
            repeatInterval = resources.getInteger(R.integer.config_key_repeat_interval);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // key down
                    listener.repeat();
                    // The first repeat fires on the touch thread right at press time; the thread
                    // only adds the later ones.
                    RepeatThread lastRepeatThread;
                    // A second DOWN before an UP flags the old thread to stop, so at most one
                    // thread per listener keeps calling repeat.
                    synchronized (this) {
                        if (repeatThread != null) {
                            lastRepeatThread = repeatThread;
                            synchronized (this) {
                                lastRepeatThread.stopped = true;
                                repeatThread = null;
                            }
                        }
                        // start new thread
                        repeatThread = new RepeatThread();
                        // The new thread is started while the lock is held, so UP or CANCEL cannot
                        // clear the field in between.
                        repeatThread.start();
                        return true;
                    }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Setting stopped only ends the thread's loop at its next check, so one more
                    // repeat can still fire after release.
                    synchronized (this) {
                        lastRepeatThread = repeatThread;
                        lastRepeatThread.stopped = true;
                        repeatThread = null;
                        return true;
                    }
            }
            return false;
        }

        /**
         * Runs the timed repeat loop for one press. The volatile stopped flag lets the touch
         * thread end the loop without holding a lock.
         */
        public final class RepeatThread extends Thread {
            public volatile boolean stopped = false;

            @Override
            public void run() {
                EditorInfo ei = InputInfoHolder.instance.getEditorInfo();
                Context ctx = AppContextHolder.getInstance().getContext();
                // When the focused editor belongs to this app's own package, the thread returns at
                // once, so only the press-time call happens.
                if (ei != null && ctx != null && ei.packageName != null) {
                    if (ei.packageName.equals(ctx.getPackageName())) {
                        return;
                    }
                }
                // t adds up the time slept in milliseconds and is capped at 30000, so one press
                // repeats for about 30 seconds at most.
                for (int t = 0; t < 30000 && !stopped; t += repeatInterval) {
                    // Repeats begin only once t exceeds the delay. For example, with a delay of
                    // 400 and an interval of 50, t goes 0, 50, ... 400 with no call, and the first
                    // call comes at t = 450.
                    if (t > repeatStartDelay) {
                        listener.repeat();
                    }
                    // An interrupt is only printed, not treated as a stop; only the stopped flag
                    // or the 30000 cap ends the loop.
                    try {
                        Thread.sleep(repeatInterval);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }
}
