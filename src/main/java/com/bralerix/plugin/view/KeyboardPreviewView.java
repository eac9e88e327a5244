/*
 * Animates a keyboard preview by moving KeyboardView's highlight to the next key every 400 ms on
 * the main thread. set picks the theme for a package and applies it; resumePreview starts the
 * repeating step, pausePreview stops it and clears the highlight, and detaching from the window
 * pauses too. resume and pause just call those two.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bralerix.plugin.keyboard.KeyboardView;

import theme.ThemeConfig;
import theme.ThemeManager;

public class KeyboardPreviewView extends FrameLayout {
    public static final long STEP_MS = 400;
    public String packageName;
    public ThemeConfig theme;
    public boolean running;
    private KeyboardView keyboardView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            KeyboardView view = getKeyboardView();
            // Starting from -1 the first step lights key 0, and after key 31 it wraps back to 0.
            view.highlighted = (view.highlighted + 1) % KeyboardView.KEY_COUNT;
            view.invalidate();
            // Each step reposts itself, so the loop runs until removeCallbacks is called.
            handler.postDelayed(this, STEP_MS);
        }
    };

    public KeyboardPreviewView(Context context) {
        super(context);
    }

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardView getKeyboardView() {
        // Lazily uses an existing KeyboardView child, the last one found if there are several, or
        // adds a new full-width one.
        if (keyboardView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof KeyboardView) {
                    keyboardView = (KeyboardView) getChildAt(i);
                }
            }
            if (keyboardView == null) {
                keyboardView = new KeyboardView(getContext());
                addView(keyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        return keyboardView;
    }

    public void set(String packageName) {
        this.packageName = packageName;
        theme = ThemeManager.Holder.INSTANCE.getThemeByPackage(packageName);
        getKeyboardView().setTheme(theme);
    }

    public void resumePreview() {
        // The running flag stops a second call from posting a second loop, which would double the
        // speed.
        if (!running) {
            running = true;
            handler.postDelayed(step, STEP_MS);
        }
    }

    public void pausePreview() {
        running = false;
        handler.removeCallbacks(step);
        getKeyboardView().highlighted = -1;
        getKeyboardView().invalidate();
    }

    public void resume() {
        resumePreview();
    }

    public void pause() {
        pausePreview();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop on detach so the handler no longer posts steps for a view that is off
        // screen.
        pausePreview();
        super.onDetachedFromWindow();
    }
}
