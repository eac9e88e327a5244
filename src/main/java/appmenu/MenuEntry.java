/*
 * Immutable menu row: a type code plus the resource ids of its title string and icon drawable.
 */
package appmenu;

public final class MenuEntry {
    public final int type;
    public final int title;
    public final int icon;

    public MenuEntry(int type, int title, int icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }
}
