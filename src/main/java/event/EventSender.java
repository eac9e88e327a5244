/*
 * Wraps a type code and payload in a UiEvent and posts it on the given EventBus; sendEvent only
 * delegates to send.
 */
package event;

import org.greenrobot.eventbus.EventBus;

import events.UiEvent;

public final class EventSender {
    private EventSender() {
    }

    public static void send(int type, Object data, EventBus bus) {
        bus.post(new UiEvent(type, data));
    }

    public static void sendEvent(int type, Object data, EventBus bus) {
        send(type, data, bus);
    }
}
