package app.time3

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Default implementation of [TimeProvider] that uses actual system time.
 */
class SystemTimeProvider : TimeProvider {
    // Takes a fresh reading on every call; nothing is cached here.
    override fun getCurrentTime(): Instant = Clock.System.now()
}
