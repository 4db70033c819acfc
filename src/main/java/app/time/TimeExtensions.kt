/*
 * Adds time-based plus and minus to LocalDateTime and now() to the date, time and date-time
 * companions, using the device's current time zone and the unadjusted device clock from
 * ServerClock.
 */
package app.time

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Going through an Instant makes the unit count elapsed time, so across a daylight-saving shift
 * the wall clock may move more or less than the amount.
 */
fun LocalDateTime.minus(value: Long, unit: DateTimeUnit.TimeBased): LocalDateTime {
    val timeZone = TimeZone.currentSystemDefault()
    return this.toInstant(timeZone)
        .minus(value, unit)
        .toLocalDateTime(timeZone)
}

fun LocalDateTime.Companion.now() =
    ServerClock.currentTime().toLocalDateTime(TimeZone.currentSystemDefault())

fun LocalDateTime.plus(value: Long, unit: DateTimeUnit.TimeBased): LocalDateTime {
    val timeZone = TimeZone.currentSystemDefault()
    return this.toInstant(timeZone)
        .plus(value, unit)
        .toLocalDateTime(timeZone)
}

fun LocalDate.Companion.now(): LocalDate {
    return LocalDateTime.now().date
}
fun LocalTime.Companion.now(): LocalTime {
    return LocalDateTime.now().time
}
