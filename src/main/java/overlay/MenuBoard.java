/*
 * Menu popup that attaches this listener to four menu controls; a click opens the board at the
 * same position in BOARDS.
 */
package overlay;

import android.content.Context;
import android.view.View;

import com.ikeyboard.theme.cool.girl.style.R;

import features.FeatureManager;
import floating.FloatType;

public final class MenuBoard extends PopupBase implements View.OnClickListener {
    /**
     * IDS and BOARDS are parallel arrays, so entry i of one must match entry i of the other; for
     * example, menu_clipboard opens BOARD_CLIPBOARD.
     */
    private static final int[] IDS = {R.id.menu_layout, R.id.menu_clipboard, R.id.menu_quick_theme, R.id.menu_selector};
    private static final FloatType[] BOARDS = {FloatType.BOARD_LAYOUT, FloatType.BOARD_CLIPBOARD,
            FloatType.BOARD_QUICK_THEME, FloatType.BOARD_SELECTOR};

    @Override
    public View createView(Context context) {
        View root = View.inflate(context, R.layout.board_menu, null);
        for (int id : IDS) {
            root.findViewById(id).setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == v.getId()) {
                FeatureManager.showBoard(BOARDS[i], null);
            }
        }
    }
}
