/*
 * Logging interface with four levels, each taking a message plus variable arguments.
 */
package app.data;

public interface Logger2 {

    void debug(String message, Object... args);

    void info(String message, Object... args);

    void warn(String message, Object... args);

    void error(String message, Object... args);
}
