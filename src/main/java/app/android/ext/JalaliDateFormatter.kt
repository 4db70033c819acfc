/*
 * Turns epoch-millisecond timestamps into Jalali-calendar display strings. Each public Long
 * overload first makes a LocalDateTime in the device's default zone with Long.toLocalDateTime,
 * then converts it with toJalali and builds the text from numbers passed through toPersianDigits
 * and from weekday and month names read from string resources via the Context. Longer formats
 * reuse shorter ones: the date-time strings join the weekday or day-month-year text to
 * formatJalaliTime's clock text with " - ". Month names come from the twelve-item list of
 * getJalaliMonthsNames, indexed by the JalaliDate's month.
 */
package app.android.ext

import android.content.Context
import jalali.JalaliCalendar.JalaliDate
import app.datetime.format.toJalali
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import taxi.tap30.R

fun toJalaliShortDateExpression(time: Long, context: Context): String {
    return formatJalaliWeekdayDate(time.toLocalDateTime(), context)
}

fun toJalaliMonthYearExpression(time: Long, context: Context): String {
    return toJalaliMonthYearExpression(time.toLocalDateTime().toJalali(), context)
}

fun toJalaliDayMonthYearExpression(time: Long, context: Context): String {
    return toJalaliDayMonthYearExpression(time.toLocalDateTime().toJalali(), context)
}

/**
 * Builds the day number, a space and the month name, with no year and no weekday.
 */
fun toJalaliDayMonthExpression(time: Long, context: Context): String {
    val date = time.toLocalDateTime()
    val day = toPersianDigits(date.toJalali().day, false)
    return String.format("%s %s", day, toJalaliMonthExpression(date, context))
}

fun toJalaliDateTimeExpression(
    time: Long,
    context: Context
): String {
    return formatJalaliDateTime(time.toLocalDateTime(), context)
}

fun toJalaliShortDateTimeExpression(
    time: Long,
    context: Context
): String {
    return formatJalaliShortDateTime(time.toLocalDateTime(), context)
}

/**
 * Numeric year/month/day form that needs no Context, because it uses no resource strings.
 */
fun toJalaliDateExpression(time: Long): String {
    return formatJalaliDate(time.toLocalDateTime())
}

fun toJalaliTimeExpression(time: Long): String {
    return formatJalaliTime(time.toLocalDateTime())
}

/**
 * The weekday is taken from the Gregorian LocalDateTime, since weekdays match in both calendars;
 * only the day and month come from the Jalali date.
 */
private fun formatJalaliWeekdayDate(date: LocalDateTime, context: Context): String {
    val day = toPersianDigits(date.toJalali().day, false)
    val weekday = when (date.dayOfWeek) {
        DayOfWeek.SATURDAY -> context.getString(R.string.saturday)
        DayOfWeek.SUNDAY -> context.getString(R.string.sunday)
        DayOfWeek.MONDAY -> context.getString(R.string.monday)
        DayOfWeek.TUESDAY -> context.getString(R.string.tuesday)
        DayOfWeek.WEDNESDAY -> context.getString(R.string.wednesday)
        DayOfWeek.THURSDAY -> context.getString(R.string.thursday)
        DayOfWeek.FRIDAY -> context.getString(R.string.friday)
        else -> ""
    }
    val month = toJalaliMonthExpression(date, context)
    // Gives weekday name, an Arabic comma (U+060C) and a space, then day and month name, with no
    // year.
    return String.format("%s\u060c %s %s", weekday, day, month)
}

fun toJalaliMonthExpression(date: LocalDateTime, context: Context): String {
    return toJalaliMonthExpression(date.toJalali(), context)
}

/**
 * The order of this list matters: position 0 is the first Jalali month, so toJalaliMonthExpression
 * can index it by the JalaliDate's month value. The list is rebuilt from resources on each call.
 */
fun getJalaliMonthsNames(context: Context): List<String> {
    return listOf(
        context.getString(R.string.farvardin),
        context.getString(R.string.ordibehesht),
        context.getString(R.string.khordad),
        context.getString(R.string.tir),
        context.getString(R.string.mordad),
        context.getString(R.string.shahrivar),
        context.getString(R.string.mehr),
        context.getString(R.string.aban),
        context.getString(R.string.azar),
        context.getString(R.string.dey),
        context.getString(R.string.bahman),
        context.getString(R.string.esfand)
    )
}

/**
 * This function takes a JalaliDate and a `context` and returns a `String` representing the date in a specific format using Persian digits.
 * The format used is: `dd MMMMMMMMM yyyy` where `dd` is the day of the month, `MMMMMMMMM` is the full name of the month in Persian, and `yyyy` is the year.
 *
 * @param jalaliDate the JalaliDate to format
 * @param context the Context used to get the month names
 * @return the formatted date in the format: `dd MMMMMMMMM yyyy`
 */
fun toJalaliDayMonthYearExpression(jalaliDate: JalaliDate, context: Context): String {
    val day = toPersianDigits(jalaliDate.day, false)
    val month = toJalaliMonthExpression(jalaliDate, context)
    val year = toPersianDigits(jalaliDate.year, false)
    return String.format("%s %s %s", day, month, year)
}

fun toJalaliMonthYearExpression(jalaliDate: JalaliDate, context: Context): String {
    val month = toJalaliMonthExpression(jalaliDate, context)
    val year = toPersianDigits(jalaliDate.year, false)
    return String.format("%s %s", month, year)
}

private fun formatJalaliDate(date: LocalDateTime): String {
    val jalaliDate = date.toJalali()
    // Jalali months are zero-based
    val month = toPersianDigits(jalaliDate.month + 1, false)
    val day = toPersianDigits(jalaliDate.day, false)
    val year = toPersianDigits(jalaliDate.year, false)
    // Year comes first with slashes between parts, and the day is not zero-padded.
    return String.format("%s/%s/%s", year, month, day)
}

fun toJalaliMonthExpression(jalaliDate: JalaliDate, context: Context): String {
    val monthName = getJalaliMonthsNames(context)
    // The index must lie in 0..11; any other month value makes the list lookup throw
    // IndexOutOfBoundsException.
    return monthName[jalaliDate.month]
}

private fun formatJalaliTime(date: LocalDateTime): String {
    // Pads single-digit values to two places by putting a converted 0 in front: hour 7 becomes 0
    // then 7, while hour 14 is converted unchanged. Minutes below are padded the same way, so 9:05
    // becomes 09:05.
    val hour = if (date.hour < 10) {
        String.format(
            "%s%s",
            toPersianDigits(0, false),
            toPersianDigits(date.hour, false)
        )
    } else {
        toPersianDigits(date.hour, false)
    }
    val minute = if (date.minute < 10) {
        String.format(
            "%s%s",
            toPersianDigits(0, false),
            toPersianDigits(date.minute, false)
        )
    } else {
        toPersianDigits(date.minute, false)
    }
    return String.format("%s:%s", hour, minute)
}

private fun formatJalaliDateTime(date: LocalDateTime, context: Context): String {
    val weekday = formatJalaliWeekdayDate(date, context)
    val time = formatJalaliTime(date)
    val year = toPersianDigits(date.toJalali().year, false)
    // The year is placed after the weekday-day-month text, giving weekday, day, month, year, " -
    // ", then hours:minutes.
    return String.format("%s %s - %s", weekday, year, time)
}

private fun formatJalaliShortDateTime(date: LocalDateTime, context: Context): String {
    // Unlike formatJalaliDateTime, this drops the weekday and puts the year straight after the
    // month.
    val dayMonthYear = toJalaliDayMonthYearExpression(date.toJalali(), context)
    val time = formatJalaliTime(date)
    return String.format("%s - %s", dayMonthYear, time)
}

fun Long.toLocalDateTime(): LocalDateTime {
    // The result depends on the device's time zone: epoch millis 0 is 00:00 on 1970-01-01 in UTC
    // but 03:30 in Asia/Tehran, which can also change the Jalali day.
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
}
