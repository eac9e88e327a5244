/*
 * Immutable message that pairs an integer event type with a payload of any type, posted over
 * EventBus by the bottom buttons.
 */
package events;

public final class UiEvent {
    public final int type;
    public final Object data;

    public UiEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
