/*
 * Keeps at most one overlay board per FloatType inside a single container view. showBoard creates
 * the board, stores it, builds its view with the container's context, adds the view at full size
 * and then calls onShow. closeBoard removes the view and calls onDestroy. attach closes every
 * board before switching containers, so no board outlives the view it was added to. enable,
 * disable and isEnabled are plain aliases of show, close and isShown. Apart from actionListener,
 * all state is static.
 */
package features;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import action.ActionHandler;
import appcontext.AppContextHolder;
import floating.FloatType;
import input.InputBoardModule;
import overlay.ClearAllFloat;
import overlay.FunBoard;
import overlay.MenuBoard;
import overlay.PopupBase;
import popup.ClipboardPopup;
import popup.LayoutPopup;
import popup.QuickThemePopup;
import popup.SelectorPopup;
import settings.ThemeUtil;

public final class FeatureManager {
    /**
     * The instance only carries actionListener; boards and container are shared statics.
     */
    private static final FeatureManager instance = new FeatureManager();
    /**
     * An EnumMap keyed by type, so closeBoards walks the types in declaration order.
     */
    private static final Map<FloatType, PopupBase> boards = new EnumMap<>(FloatType.class);
    /**
     * Null until attach. While it is null, showBoard does nothing.
     */
    private static ViewGroup container;

    public ActionHandler actionListener;

    public static FeatureManager getInstance() {
        return instance;
    }

    public ActionHandler getActionListener() {
        return actionListener;
    }

    public static void attach(ViewGroup parent) {
        // Iterates over a copy of the keys because closeBoard removes entries from the map.
        for (FloatType type : new ArrayList<>(boards.keySet())) {
            closeBoard(type);
        }
        container = parent;
    }

    /**
     * extra is used only by the quick-theme board, as its theme id. Any type not listed gets
     * ClearAllFloat.
     */
    private static PopupBase create(FloatType type, String extra) {
        switch (type) {
            case BOARD_INPUT: return new InputBoardModule();
            case BOARD_MENU: return new MenuBoard();
            case BOARD_LAYOUT: return new LayoutPopup();
            case BOARD_CLIPBOARD: return new ClipboardPopup();
            case BOARD_QUICK_THEME:
                QuickThemePopup popup = new QuickThemePopup();
                popup.themeId = extra;
                return popup;
            case BOARD_SELECTOR: return new SelectorPopup();
            case BOARD_FUN: return new FunBoard();
            default: return new ClearAllFloat();
        }
    }

    public static void showBoard(FloatType type, String extra) {
        // Showing a type that is already shown is ignored, new extra included, so it must be
        // closed before it can reopen with other data.
        if (container == null || boards.containsKey(type)) {
            return;
        }
        PopupBase board = create(type, extra);
        boards.put(type, board);
        // The view is created and attached before onShow, so onShow can rely on board.view.
        board.view = board.createView(container.getContext());
        container.addView(board.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        board.onShow(extra);
    }

    public static void closeBoard(FloatType type) {
        PopupBase board = boards.remove(type);
        if (board != null) {
            // onDestroy still runs when no container is attached.
            if (container != null) {
                container.removeView(board.view);
            }
            board.onDestroy();
        }
    }

    public static void closeBoards() {
        for (FloatType type : new ArrayList<>(boards.keySet())) {
            // The input board is kept; every other board is closed.
            if (type != FloatType.BOARD_INPUT) {
                closeBoard(type);
            }
        }
    }

    public static boolean isShown(FloatType type) {
        return boards.containsKey(type);
    }

    public static boolean isEnabled(FloatType type) {
        return isShown(type);
    }

    public static void enable(FloatType type, String extra) {
        showBoard(type, extra);
    }

    public static void disable(FloatType type) {
        closeBoard(type);
    }

    public static Object getBoardModule(FloatType type) {
        return boards.get(type);
    }

    public static InputBoardModule getKeyboardController() {
        Object module = boards.get(FloatType.BOARD_INPUT);
        // When no input board is shown, each call returns a new detached module whose keys stay
        // null, so refresh and the one-hand methods do nothing on it.
        return module != null ? (InputBoardModule) module : new InputBoardModule();
    }

    public static void showToast(int resId) {
        Toast.makeText(AppContextHolder.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static boolean isSplitSupported() {
        Context context = AppContextHolder.getInstance().getContext();
        // True in landscape or on any large screen, whatever boards are shown.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                || ThemeUtil.isLargeScreen();
    }
}
