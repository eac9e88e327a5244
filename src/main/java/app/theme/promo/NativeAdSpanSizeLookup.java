/*
 * Grid span rule that gives the item at position 2 the full row width and every other item a
 * single span.
 */
package app.theme.promo;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NativeAdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public NativeAdSpanSizeLookup(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 2 ? spanCount : 1;
    }
}
