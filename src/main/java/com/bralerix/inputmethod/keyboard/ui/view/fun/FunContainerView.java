/*
 * Shows the items of one fun category as a scrollable six-column grid of text cells, and tapping a
 * cell commits its text through the running LatinIME. showFun rebuilds the whole view only when
 * the category changes.
 */
package com.bralerix.inputmethod.keyboard.ui.view.fun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.ikeyboard.theme.cool.girl.style.R;

import util.DisplayUtils;

public class FunContainerView extends FrameLayout {
    public FunModel.FunType current;

    public FunContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showFun(FunModel.FunType type, boolean byUser) {
        // The same category again returns at once, keeping the existing grid and its scroll
        // position.
        if (type == current) {
            return;
        }
        current = type;
        removeAllViews();
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(6);
        int size = DisplayUtils.dpToPx(getContext(), 48f);
        for (String item : getResources().getStringArray(type.items)) {
            TextView cell = new TextView(getContext());
            cell.setText(item);
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundResource(R.drawable.kb_item_bg);
            cell.setOnClickListener(v -> {
                // The service instance is cleared on destroy, so a tap while no service is running
                // is ignored.
                if (LatinIME.instance != null) {
                    LatinIME.instance.commitText(item);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Emoticon cells are twice as wide and span two columns, so three fit in each
            // six-column row; other cells are 48dp squares, six per row.
            params.width = size * (type == FunModel.FunType.EMOTICON ? 2 : 1);
            params.height = size;
            if (type == FunModel.FunType.EMOTICON) {
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
            }
            grid.addView(cell, params);
        }
        // The ScrollView lets long item arrays scroll vertically within the container.
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(grid);
        addView(scroll);
    }
}
