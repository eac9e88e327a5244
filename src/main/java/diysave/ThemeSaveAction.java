package diysave;

/** What the DIY save page's button does: PURCHASE unlocks (rewarded ad) and saves, APPLY applies. */
public enum ThemeSaveAction {
    PURCHASE,
    APPLY
}
