package com.bralerix.event.app;

/** Another name for {@link EventLogger}. */
public final class EventReporter extends EventLogger {
}
