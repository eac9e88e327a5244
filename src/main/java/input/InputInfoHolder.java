/*
 * Process-wide holder for the current EditorInfo. It is null until first set, and the volatile
 * field makes a value written on one thread visible to reads on others.
 */
package input;

import android.view.inputmethod.EditorInfo;

public final class InputInfoHolder {
    public static final InputInfoHolder instance = new InputInfoHolder();

    private volatile EditorInfo editorInfo;

    public EditorInfo getEditorInfo() {
        return editorInfo;
    }

    public void setEditorInfo(EditorInfo editorInfo) {
        this.editorInfo = editorInfo;
    }
}
