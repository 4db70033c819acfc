package taxi.tap30.core.common

import java.time.Instant

/** The device's wall clock, read as an instant. */
object Clock {
    fun now(): Instant = Instant.now()
}
