package floating;

/** The boards (BOARD_*) and floating features (FLOAT_*) FeatureManager shows inside the keyboard's window. */
public enum FloatType {
    BOARD_INPUT,
    BOARD_MENU,
    BOARD_LAYOUT,
    BOARD_CLIPBOARD,
    BOARD_QUICK_THEME,
    BOARD_SELECTOR,
    BOARD_FUN,
    FLOAT_CLIPBOARD_CLEAR
}
