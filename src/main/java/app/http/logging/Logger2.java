/*
 * Declares a one-method logging contract plus a shared companion constant, Companion.
 */
package app.http.logging;

public interface Logger2 {
    final class LoggerCompanion {
        public static final LoggerCompanion instance = new LoggerCompanion();
    }

    void log(String message);

    Logger2.LoggerCompanion Companion = Logger2.LoggerCompanion.instance;

}
