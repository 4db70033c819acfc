package app.time.interop

import kotlinx.datetime.Instant
import java.time.Instant as JavaInstant

/**
 * Convert from Instant to java.time.Instant
 */
fun Instant.toJavaInstant(): JavaInstant {
    // The nanoseconds within the second are carried over, so a round trip through both converters
    // keeps full precision.
    return JavaInstant.ofEpochSecond(this.epochSeconds, this.nanosecondsOfSecond.toLong())
}

/**
 * Convert from java.time.Instant to Instant
 */
fun JavaInstant.toKotlinInstant(): Instant {
    return Instant.fromEpochSeconds(this.epochSecond, this.nano)
}
