/*
 * Converts TimeEpoch millisecond values into spans, wall-clock strings and Gregorian or Jalali
 * dates in the device's default zone, and converts those dates back. The minus operator builds a
 * TimeRange, which yields truncated totals of seconds, minutes and hours, plus the day, month and
 * year parts of a calendar Period. A stored offset shifts times between server and device clocks.
 * The private toZonedDateTime feeds the formatters and toLocaleDate.
 */
package app.datetime.format

import android.content.Context
import app.android.ext.toLocaleDigits
import calendar.CalendarType
import calendar.Year
import jalali.JalaliCalendar
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import taxi.tap30.R
import taxi.tap30.passenger.data.preferences.longPref
import taxi.tap30.passenger.domain.entity.TimeEpoch
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The receiver becomes from and the argument becomes to. Because seconds computes to minus from, a
 * minus b with a=1000 and b=61000 gives 60.
 */
infix fun TimeEpoch.minus(other: TimeEpoch): TimeRange {
    return TimeRange(this, other)
}

/**
 * Both ends are reduced to local dates, so the time of day is dropped. The result is positive when
 * from is later than to.
 */
fun TimeRange.period(): Period {
    val zone = ZoneId.systemDefault()
    return Period.between(
            ZonedDateTime.ofInstant(to.toInstant(), zone).toLocalDate(),
            ZonedDateTime.ofInstant(from.toInstant(), zone).toLocalDate()
    )
}

/**
 * Integer division truncates, so 59999 ms gives 59 seconds and 0 minutes.
 */
val TimeRange.seconds: Long
    get() = ((to.value - from.value) / 1000)

val TimeRange.minutes: Long
    get() = seconds / 60

val TimeRange.hours: Long
    get() = minutes / 60

/**
 * These are components of the Period, not totals: Jan 1 to Feb 10 gives months 1 and days 9.
 */
val TimeRange.days: Long
    get() = period().days.toLong()

val TimeRange.months: Long
    get() = period().months.toLong()

val TimeRange.years: Long
    get() = period().years.toLong()

/**
 * The offset is read from preferences on each call. Subtracting it here is the inverse of the
 * addition in syncDeviceTimeWithServer.
 */
fun syncServerTimeWithDevice(time: TimeEpoch): TimeEpoch {
    val serverTimeDiff: Long by longPref("server_time_diff")
    return TimeEpoch(time.value - serverTimeDiff)
}

fun syncDeviceTimeWithServer(time: TimeEpoch): TimeEpoch {
    val serverTimeDiff: Long by longPref("server_time_diff")
    return TimeEpoch(time.value + serverTimeDiff)
}

@JvmName("syncDeviceTimeWithServerOf")
fun TimeEpoch.syncDeviceTimeWithServer(): TimeEpoch = syncDeviceTimeWithServer(this)

private fun Long.toZonedDateTime(zone: ZoneId): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), zone)
}

internal fun TimeEpoch.toJavaDate(): Date {
    return Date(value)
}

fun TimeEpoch.toInstantString(): String {
    return toInstant().toString()
}

fun TimeEpoch.toInstant(): Instant {
    return Instant.ofEpochMilli(value)
}

/**
 * Each field is zero-padded to two digits before its digits are localized, so 9:05:07 becomes
 * "09:05:07".
 */
fun TimeEpoch.formattedToHourMinutesSeconds(): String {
    with(value.toZonedDateTime(ZoneId.systemDefault())) {
        val hours = "%02d".format(hour).toLocaleDigits()
        val minutes = "%02d".format(minute).toLocaleDigits()
        val seconds = "%02d".format(second).toLocaleDigits()
        return "$hours:$minutes:$seconds"
    }
}

fun TimeEpoch.formattedToHourMinutes(): String {
    with(value.toZonedDateTime(ZoneId.systemDefault())) {
        val hours = "%02d".format(hour).toLocaleDigits()
        val minutes = "%02d".format(minute).toLocaleDigits()
        return "$hours:$minutes"
    }
}

fun TimeEpoch.toHourMinutePair(): Pair<Int, Int> {
    with(value.toZonedDateTime(ZoneId.systemDefault())) {
        return hour to minute
    }
}

/**
 * Index 0 is the first month. Any value outside 0..11 throws.
 */
fun getMonthName(monthIndex: Int, context: Context): String {
    return when (monthIndex) {
        0 -> context.getString(R.string.first_month)
        1 -> context.getString(R.string.second_month)
        2 -> context.getString(R.string.third_month)
        3 -> context.getString(R.string.fourth_month)
        4 -> context.getString(R.string.fifth_month)
        5 -> context.getString(R.string.sixth_month)
        6 -> context.getString(R.string.seventh_month)
        7 -> context.getString(R.string.eighth_month)
        8 -> context.getString(R.string.ninth_month)
        9 -> context.getString(R.string.tenth_month)
        10 -> context.getString(R.string.eleventh_month)
        11 -> context.getString(R.string.twelfth_month)
        else -> throw (Exception("Invalid month index."))
    }
}

/**
 * Gregorian is used only when stringLocale is exactly "en"; every other value selects Jalali.
 */
fun TimeEpoch.toLocalDate(): CalendarDate {
    val type = if (stringLocale == "en") CalendarType.Gregorian else CalendarType.Jalali
    return toLocaleDate(type)
}

fun TimeEpoch.toLocaleDate(calenderType: CalendarType): CalendarDate {
    with(value.toZonedDateTime(ZoneId.systemDefault())) {
        return when (calenderType) {
            // month.ordinal makes the Gregorian month zero-based, with January as 0. The Jalali
            // month is passed through as the converter returns it.
            CalendarType.Gregorian -> CalendarDate(Year(year), month.ordinal, dayOfMonth)
            CalendarType.Jalali -> {
                val jalaliDate = toJalali()
                CalendarDate(Year(jalaliDate.year), jalaliDate.month, jalaliDate.day)
            }
        }
    }
}

/**
 * java.util.Calendar months are also zero-based, matching ordinal. The time is set to midnight in
 * the default zone, and milliseconds are cleared because getInstance keeps the current ones.
 */
fun CalendarDate.toTimeEpoch(calenderType: CalendarType): TimeEpoch {
    return when (calenderType) {
        CalendarType.Gregorian ->
            TimeEpoch(
                    Calendar.getInstance()
                            .apply { set(year.year, monthIndex, day, 0, 0, 0); set(Calendar.MILLISECOND, 0) }
                            .timeInMillis
            )

        CalendarType.Jalali ->
            TimeEpoch(
                    (JalaliCalendar(year.year, monthIndex, day, 0, 0, 0).apply {
                        // The default zone is set before timeInMillis is read, so the result is
                        // comparable with the Gregorian branch's local midnight.
                        timeZone = TimeZone.getDefault()
                    })
                            .timeInMillis
            )
    }
}
