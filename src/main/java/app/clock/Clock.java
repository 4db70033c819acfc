/*
 * Reads the current time through one interface, with two stateless singletons: one counting from
 * device boot and one reading the wall clock. In both, seconds derives from millis by truncation,
 * so 2999 ms gives 2.
 */
package app.clock;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public interface Clock {
    long millis();

    long seconds();

    long nanoTime();

    final class ElapsedRealtimeClock implements Clock {
        public static final ElapsedRealtimeClock INSTANCE = new ElapsedRealtimeClock();

        @Override
        public long millis() {
            // Counts from boot, including deep sleep, and is not moved when the user changes the
            // clock.
            return SystemClock.elapsedRealtime();
        }

        @Override
        public long nanoTime() {
            return SystemClock.elapsedRealtimeNanos();
        }

        @Override
        public long seconds() {
            return TimeUnit.MILLISECONDS.toSeconds(millis());
        }
    }

    final class WallClock implements Clock {
        public static final WallClock INSTANCE = new WallClock();

        @Override
        public long millis() {
            return System.currentTimeMillis();
        }

        @Override
        public long nanoTime() {
            // System.nanoTime is only meaningful for measuring intervals, not tied to wall time.
            return System.nanoTime();
        }

        @Override
        public long seconds() {
            return TimeUnit.MILLISECONDS.toSeconds(millis());
        }
    }
}
