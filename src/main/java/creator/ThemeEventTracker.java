/*
 * Logs theme-creator events through EventLogger: background actions go under "custom_background"
 * with the background's id and url, and button actions go under "customized" with id and type.
 */
package creator;

import android.content.Context;

import com.bralerix.event.app.EventLogger;
import com.bralerix.themecreator.model.Background;
import com.bralerix.themecreator.model.ButtonItem;

public final class ThemeEventTracker {
    public static String source;

    public static void trackEvent(Context context, Background background, String operate) {
        // Only "set_background" also records the background url in the static source field, which
        // keeps it until the next set.
        if ("set_background".equals(operate)) {
            source = background.background;
        }
        EventLogger.Extra extra = new EventLogger.Extra().put("id", String.valueOf(background.id));
        EventLogger.log("custom_background", operate, "item", extra.put("url", background.background));
    }

    public static void trackButton(Context context, ButtonItem button, String operate, String type) {
        EventLogger.log("customized", operate, "item", new EventLogger.Extra().put("id", button.getId()).put("type", type));
    }
}
