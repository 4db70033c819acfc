/*
 * Logging contract that takes either a plain text message or a throwable.
 */
package apkinstall;

public interface AppLogger {
    public void logInfo(String message);

    public void logThrowable(Throwable throwable);
}
