/*
 * Represents a duration as an amount plus a TimeUnit, and does all arithmetic, comparison,
 * equality and hashing on its millisecond value, so 60 SECONDS equals 1 MINUTES. Sums and
 * differences come back in MILLISECONDS, while abs keeps the stored unit.
 */
package ir.dorravo.utils.common

import java.util.concurrent.TimeUnit
import kotlin.math.abs

open class Time constructor(val time: Long, val timeUnit: TimeUnit) {

    constructor(time: Int, timeUnit: TimeUnit) : this(time.toLong(), timeUnit)

    operator fun plus(other: Time): Time {
        return Time(toMillis() + other.toMillis(), TimeUnit.MILLISECONDS)
    }

    operator fun minus(other: Time): Time {
        return Time(toMillis() - other.toMillis(), TimeUnit.MILLISECONDS)
    }

    operator fun compareTo(other: Time): Int {
        return toMillis().compareTo(other.toMillis())
    }

    fun abs(): Time {
        return Time(abs(time), timeUnit)
    }

    /**
     * Compares converted milliseconds rather than the stored unit, and hashCode below hashes the
     * same millisecond value so equal times hash alike; units finer than milliseconds are
     * truncated by TimeUnit.toMillis.
     */
    override fun equals(other: Any?): Boolean {
        return other is Time && toMillis() == other.toMillis()
    }

    override fun toString(): String {
        return toMillis().toString()
    }

    /**
     * Splits the millisecond value into days, hours, minutes, seconds and milliseconds by dividing
     * by each unit size and keeping the remainder, skipping zero parts; for example 90061001 ms
     * gives "1 days 1 hours 1 minutes 1 seconds 1 milliseconds".
     */
    fun bestRepresentation(): String {
        var timeMillis = toMillis()
        if (timeMillis == 0L) {
            return "0"
        }

        var accumulator = ""

        val days = timeMillis / (1000 * 60 * 60 * 24)
        if (days > 0) {
            accumulator += "$days days"
        }
        timeMillis %= 1000 * 60 * 60 * 24

        val hours = timeMillis / (1000 * 60 * 60)
        if (hours > 0) {
            accumulator += " $hours hours"
        }
        timeMillis %= 1000 * 60 * 60

        val minutes = timeMillis / (1000 * 60)
        if (minutes > 0) {
            accumulator += " $minutes minutes"
        }
        timeMillis %= 1000 * 60

        val seconds = timeMillis / 1000
        if (seconds > 0) {
            accumulator += " $seconds seconds"
        }
        timeMillis %= 1000

        if (timeMillis > 0) {
            accumulator += " $timeMillis milliseconds"
        }

        return accumulator
    }

    fun toSeconds(): Long {
        return timeUnit.toSeconds(time)
    }

    fun toMillis(): Long {
        return timeUnit.toMillis(time)
    }

    fun toMinutes(): Long {
        return timeUnit.toMinutes(time)
    }

    fun toHours(): Long {
        return timeUnit.toHours(time)
    }

    fun toDays(): Long {
        return timeUnit.toDays(time)
    }

    override fun hashCode(): Int {
        return timeUnit.toMillis(time).hashCode()
    }

}
