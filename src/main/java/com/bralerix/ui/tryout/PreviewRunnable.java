/*
 * Task that brings the try-out keyboard preview back. For index 3 with a TryoutKeyboardActivity
 * owner, it shows the preview frame and resumes the keyboard container. When
 * KeyboardEnabledChecker reports the keyboard as not enabled, it also shows the activate prompt.
 * Any other index or owner does nothing.
 */
package com.bralerix.ui.tryout;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutBinding;
import keyboardstate.KeyboardEnabledChecker;
import views.ViewUtils;

public final class PreviewRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public PreviewRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 3 && owner instanceof TryoutKeyboardActivity) {
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
            TryoutBinding binding = activity.getBinding();
            ViewUtils.show(binding.flPreview);
            binding.keyboardContainer.resume();
            if (!KeyboardEnabledChecker.isEnabled(activity)) {
                ViewUtils.show(binding.tvActivate);
            }
        }
    }
}
