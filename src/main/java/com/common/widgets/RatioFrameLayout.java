/*
 * FrameLayout whose height is set from its width and a ratio. It also holds the two static helpers
 * the other ratio views share: readRatio for the styled attribute and heightSpec for the measure
 * step.
 */
package com.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ikeyboard.theme.cool.girl.style.R;

public class RatioFrameLayout extends FrameLayout {
    public float ratio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio = readRatio(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightSpec(widthMeasureSpec, ratio, heightMeasureSpec));
    }

    public static float readRatio(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView);
        // Defaults to 0 when the attribute is absent, which turns the ratio off.
        float ratio = a.getFloat(R.styleable.RatioView_viewRatio, 0f);
        a.recycle();
        return ratio;
    }

    public static int heightSpec(int widthMeasureSpec, float ratio, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // With no ratio, or no width limit to divide, the parent's height spec is kept.
        if (ratio <= 0f || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            return heightMeasureSpec;
        }
        // Width over ratio, truncated and forced exact: width 300 with ratio 1.5 gives 200, and
        // width 301 with ratio 2 gives 150.
        return View.MeasureSpec.makeMeasureSpec((int) (width / ratio), View.MeasureSpec.EXACTLY);
    }
}
