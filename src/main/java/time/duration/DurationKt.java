/*
 * Converts a duration to fractional milliseconds through whole microseconds, so 1500 µs gives 1.5.
 */
package time.duration;

import app.time2.Duration;

public final class DurationKt {
    public static final double getInMs_LRDsOJo(long $this$inMs) {
        return ((double) Duration.getInWholeMicroseconds_impl($this$inMs)) / 1000.0d;
    }
}
