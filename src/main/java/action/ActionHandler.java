/*
 * Shared do-nothing handler: DEFAULT is one instance whose repeat call has no effect.
 */
package action;

public class ActionHandler {
    public static final ActionHandler DEFAULT = new ActionHandler();

    public void repeat() {
    }
}
