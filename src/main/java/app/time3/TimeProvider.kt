package app.time3

import kotlinx.datetime.Instant

/**
 * Interface for providing the current time.
 */
interface TimeProvider {
    /**
     * Returns the current time.
     */
    fun getCurrentTime(): Instant
}
