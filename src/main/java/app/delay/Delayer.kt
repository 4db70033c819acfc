package app.delay

import app.clock.Clock
import kotlinx.coroutines.delay

class Delayer(
    private val delayMillis: Long,
    private val timeProvider: Clock,
) {
    // Time still left of the last delay, updated whenever it ends or is cancelled
    private var remainingMillis = delayMillis

    private suspend fun delayInternal(millis: Long) {
        val startMillis = timeProvider.millis()
        try {
            delay(millis)
        } finally {
            // Runs on cancellation too, so resumeDelay waits only the unspent part: 1000 ms
            // cancelled after 300 leaves 700.
            remainingMillis = millis - (timeProvider.millis() - startMillis)
        }
    }

    suspend fun delay() {
        // Reset first, so a fresh delay always starts at full length.
        remainingMillis = delayMillis
        delayInternal(delayMillis)
    }

    suspend fun resumeDelay() {
        delayInternal(remainingMillis)
    }
}
