package dispatch;

/** Dispatched when a tab's red dot was used up, so every tab shows its dot again as stored. */
public final class RedDotMessage {
}
