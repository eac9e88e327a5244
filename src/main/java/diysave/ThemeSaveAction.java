/*
 * Names the two actions the save screen can offer, PURCHASE and APPLY.
 */
package diysave;

public enum ThemeSaveAction {
    PURCHASE,
    APPLY
}
