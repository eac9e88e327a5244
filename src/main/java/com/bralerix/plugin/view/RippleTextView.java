/*
 * A text view that labels a theme package as applied or not. set() only stores the package name;
 * refresh() asks ThemeManager, then sets the matching string and the selected state, so callers
 * call refresh() after set().
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.cool.girl.style.R;

import theme.ThemeManager;

public class RippleTextView extends AppCompatTextView {
    public String packageName;

    public RippleTextView(Context context) {
        super(context);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set(String packageName) {
        this.packageName = packageName;
    }

    public void refresh() {
        // A package that was never set counts as not applied.
        boolean applied = packageName != null && ThemeManager.Holder.INSTANCE.isApplied(packageName);
        setText(applied ? R.string.ripple_applied : R.string.ripple_apply);
        setSelected(applied);
    }
}
