/*
 * Reports emoticon support as true when the fun_emoticon_items string array has any entry, reading
 * the resource on every call.
 */
package emoticon;

import com.ikeyboard.theme.cool.girl.style.R;

import appcontext.AppContextHolder;

public final class EmoticonSupport {
    private EmoticonSupport() {
    }

    public static boolean isSupported() {
        return AppContextHolder.getInstance().getContext().getResources().getStringArray(R.array.fun_emoticon_items).length > 0;
    }
}
