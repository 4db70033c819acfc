/*
 * Callback pair notified when a named trace starts and stops.
 */
package app.trace;

public interface TraceListener {
    void startTrace(String formattedName);

    void stopTrace(String formattedName);
}
