/*
 * Key kinds that can have their own sound, each with the base name used to find its sound.
 */
package keysound;

public enum KeyType {
    Key_Normal("normal"),
    Key_Space("space"),
    Key_Enter("enter"),
    Key_Del("del");

    public final String file;

    KeyType(String file) {
        this.file = file;
    }
}
