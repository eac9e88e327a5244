/*
 * Holds a keyboard preview layout: its ConstraintLayout root, the KeyboardPreviewView, the
 * RippleTextView stored as applyView, and a FrameLayout stripeView. The constructor stores the
 * four references as passed, and getRoot returns the ConstraintLayout type so callers can use it
 * without a cast.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

public final class PreviewKeyboardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final KeyboardPreviewView keyboardContainer;
    public final RippleTextView applyView;
    public final FrameLayout stripeView;

    public PreviewKeyboardBinding(ConstraintLayout rootView, KeyboardPreviewView keyboardContainer, RippleTextView applyView, FrameLayout stripeView) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.applyView = applyView;
        this.stripeView = stripeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
