/*
 * Material card whose height follows its width. The ratio comes from the RatioView styled
 * attribute, and onMeasure swaps in the height spec from RatioFrameLayout.heightSpec. A ratio of 0
 * or less keeps normal measuring.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.common.widgets.RatioFrameLayout;
import com.google.android.material.card.MaterialCardView;

public class RatioCardView extends MaterialCardView {
    public float ratio;

    public RatioCardView(Context context) {
        this(context, null);
    }

    public RatioCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio = RatioFrameLayout.readRatio(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Remeasure so the new ratio takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, RatioFrameLayout.heightSpec(widthMeasureSpec, ratio, heightMeasureSpec));
    }
}
