/*
 * Keeps per-type red dot flags in shared preferences under keys such as reddot_RD_KB_EMOJI: a type
 * reports 1 until cleared, then 0.
 */
package reddot;

import org.greenrobot.eventbus.EventBus;

import dispatch.EventDispatcher;
import dispatch.RedDotMessage;
import event.EventSender;
import prefs.PrefUtils;

public final class RedDotManager {
    public enum RedDotsType {
        RD_KB_EMOJI,
        RD_KB_EMOTION
    }

    static {
        // Runs once when the class loads, so RedDotMessage events are forwarded as event 26 only
        // after RedDotManager is first used.
        EventDispatcher.getInstance().register(RedDotMessage.class, message -> EventSender.send(26, null, EventBus.getDefault()));
    }

    private RedDotManager() {
    }

    private static String key(RedDotsType type) {
        return "reddot_" + type.name();
    }

    public static int getStatus(RedDotsType type) {
        return PrefUtils.prefs().getInt(key(type), 1);
    }

    public static void clearRedDot(RedDotsType type) {
        PrefUtils.prefs().edit().putInt(key(type), 0).apply();
    }
}
