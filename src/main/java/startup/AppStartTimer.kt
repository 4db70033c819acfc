package startup

import android.os.SystemClock

/**
 * Measures time from its creation, on the monotonic clock, so the cost of the app start can be read.
 */
class AppStartTimer {
    private val startedAt: Long = SystemClock.elapsedRealtime()

    fun elapsedMillis(): Long = SystemClock.elapsedRealtime() - startedAt
}
