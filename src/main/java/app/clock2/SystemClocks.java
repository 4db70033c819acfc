package app.clock2;

import android.os.SystemClock;

/**
 * Provides access to system time information.
 */
public final class SystemClocks {
    
    /**
     * Returns the current wall-clock time in milliseconds since January 1, 1970.
     * 
     * @return current time in milliseconds
     */
    public static final long getCurrentTimeMillis() {
        // Can jump back or forward when the device time is changed, so don't use it for durations.
        return System.currentTimeMillis();
    }
    
    /**
     * Returns the elapsed real-time in milliseconds since system boot.
     * 
     * <p>This time source is:
     * <ul>
     *   <li>Monotonically increasing</li>
     *   <li>Not affected by system time changes</li>
     *   <li>Includes time when device is in deep sleep</li>
     * </ul>
     * 
     * @return elapsed real-time in milliseconds
     */
    public static final long getCurrentElapsedRealtime() {
        // Counts from boot, so values taken before a reboot can't be compared with values taken
        // after it.
        return SystemClock.elapsedRealtime();
    }
}
