/*
 * Converts local date-times and date strings to epoch milliseconds, reading them as UTC. Being an
 * inline class, the value is stored as a plain Long where possible.
 */
package taxi.tap30.passenger.domain.entity

import org.threeten.bp.Instant as e_2
import org.threeten.bp.LocalDateTime as g
import org.threeten.bp.ZoneOffset as r_2

import org.threeten.bp.format.DateTimeFormatter as c_2

import java.io.Serializable

/**
 * Wraps epoch milliseconds; comparisons and conversions all work on value.
 */
@JvmInline
value class TimeEpoch(
    val value: Long
) : Serializable {
    companion object {
        @JvmStatic
        val zoneOffset: r_2 = r_2.UTC

        /**
         * Reads the local date-time as UTC, so the device time zone never shifts the result.
         */
        operator fun invoke(localDateTime: g): TimeEpoch =
            TimeEpoch(localDateTime.toInstant(zoneOffset).toEpochMilli())

        /**
         * Accepts "yyyy-MM-dd HH:mm:ss" by replacing the space with T before ISO parsing. Text
         * that still fails to parse throws.
         */
        operator fun invoke(date: String): TimeEpoch =
            TimeEpoch(
                g.parse(
                    date.replace(" ", "T"), c_2.ISO_DATE_TIME
                ).toInstant(zoneOffset).toEpochMilli()
            )

        fun now() =
            TimeEpoch(e_2.now().toEpochMilli())
    }

    /**
     * Lets two TimeEpoch values be compared with < and > through their raw milliseconds.
     */
    operator fun compareTo(other: TimeEpoch): Int =
        value.compareTo(other.value)

    // Milliseconds left until this time, or -1 if it has already passed.
    fun diffToNow(): Long =
        (
                (value - e_2.now().toEpochMilli())
                    .let { if (it < 0) -1L else it }
                )

    /**
     * Integer division drops the milliseconds, so 1500 gives 1.
     */
    fun timeSeconds(): Int =
        (value / 1000).toInt()

}
