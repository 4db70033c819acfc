/*
 * Contract for reading and setting a single boolean polling flag.
 */
package app.polling;

public interface Pollable {
    boolean isPolling();

    void setIsPolling(boolean isPolling);
}
