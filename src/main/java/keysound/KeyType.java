package keysound;

/**
 * Key groups that can have their own sound. {@link #file} is the file-name suffix of that group's sound.
 */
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
