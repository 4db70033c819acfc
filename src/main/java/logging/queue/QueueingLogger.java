/*
 * Logger that turns every call, at every level, into a RecordedEvent appended to a queue supplied
 * by its creator, with no formatting or filtering. The public trace/debug/info/warn/error
 * overloads only choose a level and a marker. They then route to one of four helpers,
 * recordThrowable, recordOne, recordTwoArgs or recordArray, which settle the argument array and
 * throwable. record then builds the event and enqueues it. Every isXEnabled check returns true, so
 * nothing is dropped by level here.
 */
package logging.queue;

import java.util.Queue;

import logger.Logger2;
import logger.Marker;

import org.slf4j.helpers.h_2;

public class QueueingLogger implements Logger2 {
    /**
     * Shared with the constructor's caller: the reference is stored as given, so events added here
     * show up in that caller's queue.
     */
    public Queue<RecordedEvent> events;
    /**
     * Kept as given and copied onto each event through setLogger.
     */
    public h_2 logger;
    /**
     * Read once from logger.getName() at construction, then reused for every event and for
     * getName().
     */
    public String name;

    /**
     * The logger must be non-null, since getName() is called on it at once.
     */
    public QueueingLogger(h_2 logger, Queue<RecordedEvent> events) {
        this.logger = logger;
        this.name = logger.getName();
        this.events = events;
    }

    /**
     * Single sink for all overloads. It fills a new RecordedEvent with the caller's values plus
     * the current time and thread, then appends it. The message is stored unformatted, so its
     * placeholders sit beside the argument array.
     */
    public final void record(Level level, Marker marker, String message, Object[] argumentArray, Throwable t) {
        RecordedEvent event = new RecordedEvent();
        // Wall-clock milliseconds taken when the call is recorded, not when the queue is read.
        event.setTimeStamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(this.logger);
        event.setLoggerName(this.name);
        event.setMarker(marker);
        event.setMessage(message);
        // Captured now, so the event names the thread that logged it, whichever thread later reads
        // it.
        event.setThreadName(Thread.currentThread().getName());
        event.setArgumentArray(argumentArray);
        event.setThrowable(t);
        // No locking here; thread safety and capacity depend on the supplied Queue. Under the
        // Queue.add contract, a full capacity-bound queue throws IllegalStateException.
        this.events.add(event);
    }

    /**
     * Varargs path: the array is checked for a throwable candidate. If one is found, it becomes
     * the event's throwable and the arguments come from trimmedCopy of the array. Otherwise the
     * array is stored as passed, not copied.
     */
    public final void recordArray(Level level, Marker marker, String format, Object[] argArray) {
        Throwable throwableCandidate = org.slf4j.helpers.c_2.getThrowableCandidate(argArray);
        if (throwableCandidate != null) {
            record(level, marker, format, org.slf4j.helpers.c_2.trimmedCopy(argArray), throwableCandidate);
        } else {
            record(level, marker, format, argArray, null);
        }
    }

    /**
     * One-argument path: arg0 is always wrapped in a one-element array, even when it is a
     * Throwable, and the event's throwable stays null. Example: info("id {}", 7) records arguments
     * [7].
     */
    public final void recordOne(Level level, Marker marker, String msg, Object arg0) {
        record(level, marker, msg, new Object[]{arg0}, null);
    }

    /**
     * Used by message-only and explicit-throwable calls: the argument array is null, and t is null
     * for the plain message overloads.
     */
    public final void recordThrowable(Level level, Marker marker, String msg, Throwable t) {
        record(level, marker, msg, null, t);
    }

    /**
     * Two-argument path: a Throwable in arg1 is split off as the event's throwable. Example:
     * warn("x {}", id, ex) records arguments [id] with throwable ex, while warn("x {} {}", a, b)
     * records [a, b]. A null arg1 fails instanceof and stays in the array.
     */
    public final void recordTwoArgs(Level level, Marker marker, String msg, Object arg0, Object arg1) {
        if (arg1 instanceof Throwable) {
            record(level, marker, msg, new Object[]{arg0}, (Throwable) arg1);
        } else {
            record(level, marker, msg, new Object[]{arg0, arg1}, null);
        }
    }

    /**
     * Message-only overloads pass a null marker and a null throwable.
     */
    @Override
    public void debug(String msg) {
        recordThrowable(Level.DEBUG, null, msg, null);
    }

    @Override
    public void error(String msg) {
        recordThrowable(Level.ERROR, null, msg, null);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void info(String msg) {
        recordThrowable(Level.INFO, null, msg, null);
    }

    /**
     * Every level reports enabled, with or without a marker, so no call is filtered out before
     * recording.
     */
    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void trace(String msg) {
        recordThrowable(Level.TRACE, null, msg, null);
    }

    @Override
    public void warn(String msg) {
        recordThrowable(Level.WARN, null, msg, null);
    }

    /**
     * Single-argument overloads keep the argument even when it is a Throwable; see recordOne.
     */
    @Override
    public void debug(String format, Object arg) {
        recordOne(Level.DEBUG, null, format, arg);
    }

    @Override
    public void error(String format, Object arg) {
        recordOne(Level.ERROR, null, format, arg);
    }

    @Override
    public void info(String format, Object arg) {
        recordOne(Level.INFO, null, format, arg);
    }

    /**
     * Marker variants ignore the marker and also report enabled.
     */
    @Override
    public boolean isDebugEnabled(Marker marker) {
        return true;
    }

    @Override
    public boolean isErrorEnabled(Marker marker) {
        return true;
    }

    @Override
    public boolean isInfoEnabled(Marker marker) {
        return true;
    }

    @Override
    public boolean isTraceEnabled(Marker marker) {
        return true;
    }

    @Override
    public boolean isWarnEnabled(Marker marker) {
        return true;
    }

    @Override
    public void trace(String format, Object arg) {
        recordOne(Level.TRACE, null, format, arg);
    }

    @Override
    public void warn(String format, Object arg) {
        recordOne(Level.WARN, null, format, arg);
    }

    /**
     * Two-argument overloads let a Throwable passed as arg2 become the event's throwable.
     */
    @Override
    public void debug(String format, Object arg1, Object arg2) {
        recordTwoArgs(Level.DEBUG, null, format, arg1, arg2);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        recordTwoArgs(Level.ERROR, null, format, arg1, arg2);
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        recordTwoArgs(Level.INFO, null, format, arg1, arg2);
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        recordTwoArgs(Level.TRACE, null, format, arg1, arg2);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        recordTwoArgs(Level.WARN, null, format, arg1, arg2);
    }

    /**
     * Varargs overloads pass the array unchanged to recordArray, which may split off a throwable.
     */
    @Override
    public void debug(String format, Object... arguments) {
        recordArray(Level.DEBUG, null, format, arguments);
    }

    @Override
    public void error(String format, Object... arguments) {
        recordArray(Level.ERROR, null, format, arguments);
    }

    @Override
    public void info(String format, Object... arguments) {
        recordArray(Level.INFO, null, format, arguments);
    }

    @Override
    public void trace(String format, Object... arguments) {
        recordArray(Level.TRACE, null, format, arguments);
    }

    @Override
    public void warn(String format, Object... arguments) {
        recordArray(Level.WARN, null, format, arguments);
    }

    /**
     * Explicit-throwable overloads store t directly, with no argument array.
     */
    @Override
    public void debug(String msg, Throwable t) {
        recordThrowable(Level.DEBUG, null, msg, t);
    }

    @Override
    public void error(String msg, Throwable t) {
        recordThrowable(Level.ERROR, null, msg, t);
    }

    @Override
    public void info(String msg, Throwable t) {
        recordThrowable(Level.INFO, null, msg, t);
    }

    @Override
    public void trace(String msg, Throwable t) {
        recordThrowable(Level.TRACE, null, msg, t);
    }

    @Override
    public void warn(String msg, Throwable t) {
        recordThrowable(Level.WARN, null, msg, t);
    }

    /**
     * Marker overloads mirror the ones above, passing the marker through to the event instead of
     * null.
     */
    @Override
    public void debug(Marker marker, String msg) {
        recordThrowable(Level.DEBUG, marker, msg, null);
    }

    @Override
    public void error(Marker marker, String msg) {
        recordThrowable(Level.ERROR, marker, msg, null);
    }

    @Override
    public void info(Marker marker, String msg) {
        recordThrowable(Level.INFO, marker, msg, null);
    }

    @Override
    public void trace(Marker marker, String msg) {
        recordThrowable(Level.TRACE, marker, msg, null);
    }

    @Override
    public void warn(Marker marker, String msg) {
        recordThrowable(Level.WARN, marker, msg, null);
    }

    @Override
    public void debug(Marker marker, String format, Object arg) {
        recordOne(Level.DEBUG, marker, format, arg);
    }

    @Override
    public void error(Marker marker, String format, Object arg) {
        recordOne(Level.ERROR, marker, format, arg);
    }

    @Override
    public void info(Marker marker, String format, Object arg) {
        recordOne(Level.INFO, marker, format, arg);
    }

    @Override
    public void trace(Marker marker, String format, Object arg) {
        recordOne(Level.TRACE, marker, format, arg);
    }

    @Override
    public void warn(Marker marker, String format, Object arg) {
        recordOne(Level.WARN, marker, format, arg);
    }

    @Override
    public void debug(Marker marker, String format, Object arg1, Object arg2) {
        recordTwoArgs(Level.DEBUG, marker, format, arg1, arg2);
    }

    @Override
    public void error(Marker marker, String format, Object arg1, Object arg2) {
        recordTwoArgs(Level.ERROR, marker, format, arg1, arg2);
    }

    @Override
    public void info(Marker marker, String format, Object arg1, Object arg2) {
        recordTwoArgs(Level.INFO, marker, format, arg1, arg2);
    }

    @Override
    public void trace(Marker marker, String format, Object arg1, Object arg2) {
        recordTwoArgs(Level.TRACE, marker, format, arg1, arg2);
    }

    @Override
    public void warn(Marker marker, String format, Object arg1, Object arg2) {
        recordTwoArgs(Level.WARN, marker, format, arg1, arg2);
    }

    @Override
    public void debug(Marker marker, String format, Object... arguments) {
        recordArray(Level.DEBUG, marker, format, arguments);
    }

    @Override
    public void error(Marker marker, String format, Object... arguments) {
        recordArray(Level.ERROR, marker, format, arguments);
    }

    @Override
    public void info(Marker marker, String format, Object... arguments) {
        recordArray(Level.INFO, marker, format, arguments);
    }

    @Override
    public void trace(Marker marker, String format, Object... argArray) {
        recordArray(Level.TRACE, marker, format, argArray);
    }

    @Override
    public void warn(Marker marker, String format, Object... arguments) {
        recordArray(Level.WARN, marker, format, arguments);
    }

    @Override
    public void debug(Marker marker, String msg, Throwable t) {
        recordThrowable(Level.DEBUG, marker, msg, t);
    }

    @Override
    public void error(Marker marker, String msg, Throwable t) {
        recordThrowable(Level.ERROR, marker, msg, t);
    }

    @Override
    public void info(Marker marker, String msg, Throwable t) {
        recordThrowable(Level.INFO, marker, msg, t);
    }

    @Override
    public void trace(Marker marker, String msg, Throwable t) {
        recordThrowable(Level.TRACE, marker, msg, t);
    }

    @Override
    public void warn(Marker marker, String msg, Throwable t) {
        recordThrowable(Level.WARN, marker, msg, t);
    }
}
