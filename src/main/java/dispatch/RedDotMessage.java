/*
 * An empty type with no fields; an instance carries nothing but its class.
 */
package dispatch;

public final class RedDotMessage {
}
