/*
 * Popup board that draws a simple keyboard into the keyboard_keys layout. createView inflates the
 * layout and calls refresh. refresh themes the background, rebuilds one row of keys per string
 * from KeyboardLayoutHelper above the layout's last child, and styles that child's buttons; every
 * key sends its clicks to LatinIME.instance. onShow narrows the keys when one-hand mode is on, and
 * exitOneHand restores full width.
 */
package input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.cool.girl.style.R;

import customtheme.CustomThemeInfo;
import layout.KeyboardLayoutHelper;
import overlay.PopupBase;
import settings.ThemeUtil;
import theme.ThemeConfig;
import theme.ThemeManager;
import util.DisplayUtils;

public final class InputBoardModule extends PopupBase {
    /**
     * Share of display width in one-hand mode; 1080 pixels gives 864.
     */
    private static final float ONE_HAND_WIDTH = 0.8f;
    /**
     * Null until createView, so every method that uses it returns early before then.
     */
    private LinearLayout keys;

    @Override
    public View createView(Context context) {
        View root = View.inflate(context, R.layout.board_input, null);
        keys = root.findViewById(R.id.keyboard_keys);
        refresh();
        return root;
    }

    @Override
    public void onShow(String type) {
        if (ThemeUtil.isOneHandMode()) {
            enterOneHand();
        }
    }

    public void refresh() {
        if (keys == null) {
            return;
        }
        Context context = keys.getContext();
        ThemeManager themes = ThemeManager.Holder.INSTANCE;
        // Falls back to kb_item_text when the theme defines no key text colour.
        int textColor = themes.getThemeColor("keyTextColor", context.getResources().getColor(R.color.kb_item_text));
        ThemeConfig theme = themes.getCurrentTheme(context);
        Drawable picture = theme.getDrawable("keyboard_background");
        // Set only for a CustomThemeInfo theme that has a background picture; otherwise keys use
        // the default kb_item_bg.
        CustomThemeInfo diy = picture != null && theme instanceof CustomThemeInfo ? (CustomThemeInfo) theme : null;
        if (picture != null) {
            keys.setBackground(picture);
        } else {
            keys.setBackgroundColor(themes.getThemeColor("keyboardBackground", context.getResources().getColor(R.color.kb_board_background)));
        }
        // Removes the rows of earlier refreshes but keeps the last child, the bottom row from the
        // layout, so refresh can repeat without duplicating rows.
        while (keys.getChildCount() > 1) {
            keys.removeViewAt(0);
        }
        String[] rows = KeyboardLayoutHelper.getRows();
        int margin = DisplayUtils.dpToPx(context, 2f);
        for (int r = 0; r < rows.length; r++) {
            LinearLayout row = new LinearLayout(context);
            for (char c : rows[r].toCharArray()) {
                // A space becomes an empty spacer of weight 2 against 1 for keys. For "a b", the
                // spacer takes half the row.
                View key = c == ' ' ? new View(context) : newKey(context, String.valueOf(c), textColor, diy);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, c == ' ' ? 2f : 1f);
                params.setMargins(margin, margin, margin, margin);
                row.addView(key, params);
            }
            // Inserted at index r, so rows keep their order above the bottom row.
            keys.addView(row, r, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        // After rows.length insertions, the layout's bottom row sits at index rows.length.
        ViewGroup bottom = (ViewGroup) keys.getChildAt(rows.length);
        // Every child of the bottom row must be a TextView, or the cast below fails.
        for (int i = 0; i < bottom.getChildCount(); i++) {
            ((TextView) bottom.getChildAt(i)).setTextColor(textColor);
            if (diy != null) {
                bottom.getChildAt(i).setBackground(CustomThemeInfo.keyFace(context, diy.buttonId));
            }
            // Keys built while LatinIME.instance is null get no click listener until refresh runs
            // again.
            bottom.getChildAt(i).setOnClickListener(LatinIME.instance);
        }
    }

    private static TextView newKey(Context context, String label, int textColor, CustomThemeInfo diy) {
        TextView key = new TextView(context);
        key.setText(label);
        // The tag repeats the label so the click listener can read which key was pressed.
        key.setTag(label);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(textColor);
        if (diy != null) {
            key.setBackground(CustomThemeInfo.keyFace(context, diy.buttonId));
        } else {
            key.setBackgroundResource(R.drawable.kb_item_bg);
        }
        key.setOnClickListener(LatinIME.instance);
        return key;
    }

    public void enterOneHand() {
        if (keys != null) {
            setKeysWidth((int) (keys.getResources().getDisplayMetrics().widthPixels * ONE_HAND_WIDTH));
        }
    }

    public void exitOneHand() {
        setKeysWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void setKeysWidth(int width) {
        if (keys != null) {
            // FrameLayout parameters, so the keys' parent must be a FrameLayout; END gravity pins
            // the narrowed keys to the end edge.
            keys.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        }
    }
}
