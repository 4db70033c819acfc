/*
 * Callback contract through which a SystemError is delivered to a listener.
 */
package app.config6;

public interface SystemErrorListener {
    void onSystemError(SystemError systemError);
}
