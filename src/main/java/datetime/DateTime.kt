package datetime

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/** A wall-clock date and time (server dates after applyTimeZone are in the device's zone). */
typealias DateTime = LocalDateTime

object DateFormats {
    /** The server's date-time format once its space separator is replaced with "T". */
    val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
}

/**
 * Server date-times are UTC; this gives the same instant on the device's wall clock.
 */
fun LocalDateTime.applyTimeZone(): LocalDateTime =
    atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
