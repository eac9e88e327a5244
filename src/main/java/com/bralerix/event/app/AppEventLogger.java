/*
 * Adds nothing to EventLogger; its static logging methods are reachable through this name.
 */
package com.bralerix.event.app;

public final class AppEventLogger extends EventLogger {
}
