/*
 * Draws a static four-row QWERTY keyboard picture styled by a ThemeConfig, with at most one key
 * shown as highlighted. The theme is the one set explicitly or, if none, the ThemeManager's
 * current theme, and the view repaints on theme changes while it is attached to a window. Keys are
 * numbered row by row across ROWS, and highlighted uses that numbering.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import customtheme.CustomThemeInfo;
import theme.ThemeConfig;
import theme.ThemeManager;

public class KeyboardView extends View implements ThemeManager.ThemeListener {
    public static final String[][] ROWS = {
            {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p"},
            {"a", "s", "d", "f", "g", "h", "j", "k", "l"},
            {"z", "x", "c", "v", "b", "n", "m", "\u232b"},
            {"123", ",", " ", ".", "\u21b5"}};
    /**
     * Total keys across ROWS is 10 + 9 + 8 + 5 = 32; KeyboardPreviewView cycles the highlight
     * modulo this, so it must change together with ROWS.
     */
    public static final int KEY_COUNT = 32;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    public ThemeConfig theme;
    /**
     * Index of the key drawn in its pressed look, or -1 for none.
     */
    public int highlighted = -1;

    public KeyboardView(Context context) {
        super(context);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTheme(ThemeConfig theme) {
        this.theme = theme;
        invalidate();
    }

    public ThemeConfig getTheme() {
        return theme != null ? theme : ThemeManager.Holder.INSTANCE.getCurrentTheme(getContext());
    }

    @Override
    public void onThemeChanged(ThemeConfig theme) {
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment, so ThemeManager drops the listener once the
        // view leaves the window.
        ThemeManager.Holder.INSTANCE.addThemeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeManager.Holder.INSTANCE.removeThemeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height the view asks for 56dp per row, 224dp for the four rows, which
        // is 448px at density 2.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (56 * ROWS.length * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ThemeConfig theme = getTheme();
        // A theme background drawable wins; otherwise the keyboardBackground color is used,
        // falling back to light grey.
        Drawable background = theme == null ? null : theme.getDrawable("keyboard_background");
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        } else {
            canvas.drawColor(color(theme, "keyboardBackground", 0xFFEEEEEE));
        }
        // Key face drawables are used only with a background drawable and a CustomThemeInfo theme;
        // all other cases paint rounded rects.
        Drawable face = background != null && theme instanceof CustomThemeInfo
                ? CustomThemeInfo.keyFace(getContext(), ((CustomThemeInfo) theme).buttonId) : null;
        float rowHeight = getHeight() / (float) ROWS.length;
        // With a 448px height each row is 112px, the gap about 9.3px and the text 44.8px high.
        float gap = rowHeight / 12;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(rowHeight * 0.4f);
        int index = 0;
        for (int r = 0; r < ROWS.length; r++) {
            // Key width depends on the row's key count, so the bottom row's 5 keys are twice as
            // wide as the top row's 10.
            float keyWidth = getWidth() / (float) ROWS[r].length;
            for (int c = 0; c < ROWS[r].length; c++, index++) {
                // Each key rect is its cell inset by gap on every side, which leaves space between
                // neighbours.
                rect.set(c * keyWidth + gap, r * rowHeight + gap, (c + 1) * keyWidth - gap, (r + 1) * rowHeight - gap);
                if (face != null) {
                    // The pressed state set gives the highlighted key the face drawable's pressed
                    // look, and an empty set gives the normal look.
                    face.setState(index == highlighted ? new int[]{android.R.attr.state_pressed} : new int[0]);
                    face.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                    face.draw(canvas);
                } else {
                    paint.setColor(index == highlighted ? color(theme, "colorSuggested", 0xFF888888)
                            : color(theme, "keyBackground", 0xFFFFFFFF));
                    canvas.drawRoundRect(rect, gap, gap, paint);
                }
                paint.setColor(color(theme, "keyTextColor", 0xFF000000));
                // Adding a third of the text size to the center Y lowers the baseline so the label
                // sits near the middle of the key.
                canvas.drawText(ROWS[r][c], rect.centerX(), rect.centerY() + paint.getTextSize() / 3, paint);
            }
        }
    }

    private static int color(ThemeConfig theme, String name, int def) {
        // A null theme uses the given default color.
        return theme == null ? def : theme.getColor(name, def);
    }
}
