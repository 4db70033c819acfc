/*
 * Level-filtered log destination taking a tag, priority, message and optional throwable.
 */
package image.request;

public interface LogSink {
    int getLevel();

    void log(String str, int priority, String message, Throwable throwable);

    void setLevel(int value);
}
