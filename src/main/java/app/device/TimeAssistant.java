package app.device;

/**
 * The clock that time-dependent logic reads, so it can be replaced in tests.
 * Written as a Java interface, so Kotlin callers may read {@code nowMillis} or call
 * {@code getNowMillis()} alike.
 */
public interface TimeAssistant {
    /**
     * The device's current time, in epoch milliseconds.
     */
    long getNowMillis();

    /**
     * The device's current time, in whole epoch seconds.
     */
    int getNowSeconds();

    /**
     * The current time by the server's clock: device time plus the last known difference to the
     * server.
     */
    long getServerSyncNowMillis();
}
