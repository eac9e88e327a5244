package action;

/** The action a held fun-bar key repeats; the keyboard's one deletes one character. DEFAULT does nothing. */
public class ActionHandler {
    public static final ActionHandler DEFAULT = new ActionHandler();

    public void repeat() {
    }
}
