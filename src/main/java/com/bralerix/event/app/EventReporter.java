/*
 * Adds nothing to EventLogger; its static methods are reached through this name.
 */
package com.bralerix.event.app;

public final class EventReporter extends EventLogger {
}
