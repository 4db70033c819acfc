/*
 * Logs messages to one shared java.util.logging logger.
 */
package app.util3;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Logs {
    public static final Logger logger = Logger.getLogger(Logs.class.getName());

    public static void log(String message) {
        log(message, Level.FINEST);
    }

    public static void log(String message, Level logLevel) {
        if (logger.isLoggable(logLevel)) {
            // The AssertionError is created only when the level is enabled, and it lets the record
            // carry the caller's stack trace.
            logger.log(logLevel, message, new AssertionError());
        }
    }
}
