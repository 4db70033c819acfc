/*
 * Read-only view of one log event: level, logger name, thread name, marker, message, arguments,
 * throwable and millisecond timestamp.
 */
package logging.queue;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public interface LoggingEvent {
    Object[] getArgumentArray();

    Level getLevel();

    String getLoggerName();

    Marker getMarker();

    String getMessage();

    String getThreadName();

    Throwable getThrowable();

    long getTimeStamp();
}
