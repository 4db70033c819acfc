/*
 * Turns LocalDateTime values, epoch milliseconds and TimeEpoch values into display strings, in
 * either Jalali or Gregorian form. Private helpers map the weekday, the zero-based Jalali month
 * and the hour of day to string resources, and toJalali supplies the Jalali day, month and year
 * that the Jalali formatters read. The locale-aware formatters read localePref on every call:
 * "fa", "iw" and "ar" take the Jalali path and other locales build Gregorian text from enum names.
 * TimeEpoch entry points convert through the system default zone, while the Long helpers read the
 * instant as UTC and add a fixed Iran offset.
 */
package app.datetime.format

import android.annotation.SuppressLint
import android.content.Context
import app.android.ext.localePref
import app.android.ext.toLocalDateTime
import app.android.ext.toLocaleDigits
import app.android.ext.toPersianDigits
import jalali.JalaliCalendar
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import taxi.tap30.R
import taxi.tap30.passenger.domain.entity.TimeEpoch
import java.util.Locale

/**
 * Maps the Gregorian weekday to its localized name. Every formatter that shows a weekday name goes
 * through this helper.
 */
private fun LocalDateTime.getDayOfWeekName(context: Context): String {
    return when (this.dayOfWeek) {
        DayOfWeek.SATURDAY -> {
            context.getString(R.string.saturday)
        }
        DayOfWeek.SUNDAY -> {
            context.getString(R.string.sunday)
        }
        DayOfWeek.MONDAY -> {
            context.getString(R.string.monday)
        }
        DayOfWeek.TUESDAY -> {
            context.getString(R.string.tuesday)
        }
        DayOfWeek.WEDNESDAY -> {
            context.getString(R.string.wednesday)
        }
        DayOfWeek.THURSDAY -> {
            context.getString(R.string.thursday)
        }
        DayOfWeek.FRIDAY -> {
            context.getString(R.string.friday)
        }
        else -> ""
    }
}

/**
 * Expects the zero-based month from toJalali, so 0 gives farvardin and 11 gives esfand. Any value
 * outside 0..11 gives an empty string.
 */
private fun getJalaliMonthName(month: Int, context: Context): String {
    return when (month) {
        0 -> context.getString(R.string.farvardin)
        1 -> context.getString(R.string.ordibehesht)
        2 -> context.getString(R.string.khordad)
        3 -> context.getString(R.string.tir)
        4 -> context.getString(R.string.mordad)
        5 -> context.getString(R.string.shahrivar)
        6 -> context.getString(R.string.mehr)
        7 -> context.getString(R.string.aban)
        8 -> context.getString(R.string.azar)
        9 -> context.getString(R.string.dey)
        10 -> context.getString(R.string.bahman)
        11 -> context.getString(R.string.esfand)
        else -> ""
    }
}

/**
 * The ranges split hours 0..23 into five periods, for example 4 is midnight, 5 is morning and 16
 * is afternoon.
 */
private fun LocalDateTime.getDayPeriodName(context: Context): String {
    return when {
        this.hour in 0..4 -> {
            context.getString(R.string.midnight)
        }
        this.hour in 5..10 -> {
            context.getString(R.string.morning)
        }
        this.hour in 11..15 -> {
            context.getString(R.string.noon)
        }
        this.hour in 16..18 -> {
            context.getString(R.string.afternoon)
        }
        this.hour in 19..23 -> {
            context.getString(R.string.night)
        }
        else -> ""
    }
}

// The Jalali calendar works with zero-based months.
fun LocalDateTime.toJalali(): JalaliCalendar.JalaliDate {
    return JalaliCalendar.gregorianToJalali(
        JalaliCalendar.JalaliDate(
            this.year,
            this.monthValue - 1,
            this.dayOfMonth
        )
    )
}

/**
 * Builds "weekday، day month year - HH:MM". Day and year go through toPersianDigits, while hour
 * and minute go through toLocaleDigits.
 */
fun LocalDateTime.toJalaliExpression(context: Context): String {
    val jalali = this.toJalali()
    return "%s، %s %s %s - %s:%s".format(
        this.getDayOfWeekName(context),
        jalali.day.toPersianDigits(false),
        getJalaliMonthName(jalali.month, context),
        jalali.year.toPersianDigits(false),
        (if (this.hour < 10) "%s%s".format(
            0.toLocaleDigits(false),
            this.hour.toLocaleDigits(false)
        ) else this.hour.toLocaleDigits(false)),
        (if (this.minute < 10) "%s%s".format(
            0.toLocaleDigits(false),
            this.minute.toLocaleDigits(false)
        )
        else this.minute.toLocaleDigits(false))
    )
}

/**
 * Same as toJalaliExpression but without the weekday name. It is the Jalali branch of
 * toShortLocaleFormat.
 */
fun LocalDateTime.toJalaliShortExpression(context: Context): String {
    val jalali = this.toJalali()
    return "%s %s %s - %s:%s".format(
        jalali.day.toPersianDigits(false),
        getJalaliMonthName(jalali.month, context),
        jalali.year.toPersianDigits(false),
        (if (this.hour < 10) "%s%s".format(
            0.toLocaleDigits(false),
            this.hour.toLocaleDigits(false)
        ) else this.hour.toLocaleDigits(false)),
        (if (this.minute < 10) "%s%s".format(
            0.toLocaleDigits(false),
            this.minute.toLocaleDigits(false)
        )
        else this.minute.toLocaleDigits(false))
    )
}

/**
 * The lint warning is suppressed because "%02d" formats with the default locale. The padded string
 * is then passed through toLocaleDigits.
 */
@SuppressLint("DefaultLocale")
fun LocalDateTime.toLocaleTimeFormat(): String {
    return "%s:%s".format(
        "%02d".format(this.hour).toLocaleDigits(),
        "%02d".format(this.minute).toLocaleDigits()
    )
}

/**
 * Counts whole days from this time up to 23:59:59 today. toDays() truncates, so 08:00 today gives
 * 15h59m, which is 0 (today). 22:00 yesterday gives 25h59m, which is 1 (yesterday). Times two to
 * six days back show the weekday name.
 */
fun LocalDateTime.toCurrentDateRelatedDateTimeFormat(context: Context): String {
    val diff = Duration.between(
        this,
        TimeEpoch.now().value.toLocalDateTime()
            .withHour(23).withMinute(59).withSecond(59)
    )
        .toDays().toInt()
    val day = this.getDayOfWeekName(context)
    val time = this.toLocaleTimeFormat()
    return when (diff) {
        0 -> {
            "${context.getString(R.string.today)} $time"
        }
        1 -> {
            "${context.getString(R.string.yesterday)} $time"
        }
        in 2..6 -> {
            "$day $time"
        }
        else -> {
            // Older times take this branch. So do times later than the end of today, whose
            // difference is negative.
            this.toFullDateTimeFormat(context)
        }
    }
}

fun LocalDateTime.toFullDateTimeFormat(context: Context): String {
    // Produces "weekday day month year - HH:MM", with the date part in Jalali.
    return "${this.getDayOfWeekName(context)} ${this.toJalaliDayMonthYear(context)} - ${this.toLocaleTimeFormat()}"
}

// Shifts a UTC time to Iran Standard Time (UTC+3:30).
private fun LocalDateTime.toIranTime(): LocalDateTime {
    return this.plusHours(3).plusMinutes(30)
}

/**
 * Reads the millis as UTC and shifts them to Iran time before converting. The Jalali day therefore
 * does not depend on the device's zone.
 */
fun Long.getDayValue(): Int {
    return Instant.ofEpochMilli(this).atOffset(ZoneOffset.UTC).toLocalDateTime().toIranTime().toJalali().day
}

/**
 * Unlike the Long helpers, this reads the hour in the device's default zone.
 */
fun TimeEpoch.getHour(): Int =
    ZonedDateTime.ofInstant(this.toInstant(), ZoneId.systemDefault()).hour

fun TimeEpoch.getMinutes(): Int =
    ZonedDateTime.ofInstant(this.toInstant(), ZoneId.systemDefault()).minute

/**
 * Returns the zero-based Jalali month, so it can be passed straight to getJalaliMonthName.
 */
fun Long.getMonthValue(): Int {
    return Instant.ofEpochMilli(this).atOffset(ZoneOffset.UTC).toLocalDateTime().toIranTime().toJalali().month
}

/**
 * The day is formatted with its default digits. The whole string is then run through
 * toLocaleDigits, which covers both the day and the year.
 */
fun LocalDateTime.toJalaliDayMonthYear(context: Context): String {
    val jalali = this.toJalali()
    return "%s %s %s".format(
        jalali.day,
        getJalaliMonthName(jalali.month, context),
        jalali.year.toLocaleDigits(false)
    ).toLocaleDigits()
}

/**
 * The locale comes from the localePref delegate. "fa", "iw" and "ar" produce "period weekday، day
 * month" in Jalali, "en" produces "weekday period, Month dayth", and any other locale returns an
 * empty string.
 */
fun LocalDateTime.toLocalizedFullDateExpression(context: Context): String {
    val dayName = this.getDayOfWeekName(context)
    val timeName: String = this.getDayPeriodName(context)
    val locale by localePref()

    return when (locale) {
        "iw", "fa", "ar" -> {
            val jalali = this.toJalali()
            "%s %s، %s %s".format(
                timeName,
                dayName,
                jalali.day.toPersianDigits(false),
                getJalaliMonthName(jalali.month, context),
            )
        }
        "en" -> {
            // English ordinal suffix for the day of month (1st, 2nd, 3rd, 11th, ...)
            val ordinalSuffix = when {
                // Checked before the modulo cases, so 11, 12 and 13 take "th" rather than "st",
                // "nd" or "rd". 21 falls through to "st".
                this.dayOfMonth in 11..13 -> "th"
                this.dayOfMonth % 10 == 1 -> "st"
                this.dayOfMonth % 10 == 2 -> "nd"
                this.dayOfMonth % 10 == 3 -> "rd"
                else -> "th"
            }
            "%s %s, %s %s%s".format(
                dayName,
                timeName,
                this.month.name.lowercase(Locale.getDefault()).titleCaseFirstCharIfItIsLowercase(),
                this.dayOfMonth,
                ordinalSuffix
            )
        }
        else -> ""
    }
}

/**
 * Converts through the system default zone, then delegates to the LocalDateTime overload.
 */
fun TimeEpoch.toLocaleFormat(context: Context): String =
    ZonedDateTime.ofInstant(this.toInstant(), ZoneId.systemDefault()).toLocalDateTime().toLocaleFormat(context)

/**
 * Other locales get Gregorian text such as "Saturday, 2 March <year> 07:05". Weekday and month are
 * title-cased from their enum names by toCamelCaseWord.
 */
fun LocalDateTime.toLocaleFormat(context: Context): String {
    val locale by localePref()
    return when {
        locale == "fa" || locale == "iw" || locale == "ar" -> this.toJalaliExpression(context)
        else -> this.dayOfWeek.toString().toCamelCaseWord() +
                ", " + this.dayOfMonth + " " + this.month.toString().toCamelCaseWord() + " " + this.year + " " +
                (if (this.hour < 10) "%s%s".format(
                    0.toLocaleDigits(false),
                    this.hour.toLocaleDigits(false)
                ) else this.hour.toLocaleDigits(false)) + ":" +
                (if (this.minute < 10) "%s%s".format(
                    0.toLocaleDigits(false),
                    this.minute.toLocaleDigits(false)
                ) else this.minute.toLocaleDigits(false))
    }
}

/**
 * Converts through the system default zone, then delegates to the LocalDateTime overload.
 */
fun TimeEpoch.toShortLocaleFormat(context: Context): String =
    ZonedDateTime.ofInstant(this.toInstant(), ZoneId.systemDefault()).toLocalDateTime().toShortLocaleFormat(context)

/**
 * The non-Jalali branch gives "day Month year - HH:MM" with the same zero-padding rule as
 * toLocaleFormat.
 */
fun LocalDateTime.toShortLocaleFormat(context: Context): String {
    val locale by localePref()
    return when {
        locale == "fa" || locale == "iw" || locale == "ar" -> this.toJalaliShortExpression(context)
        else -> this.dayOfMonth.toString() + " " + this.month.toString().toCamelCaseWord() + " " + this.year + " - " +
                (if (this.hour < 10) "%s%s".format(
                    0.toLocaleDigits(false),
                    this.hour.toLocaleDigits(false)
                ) else this.hour.toLocaleDigits(false)) + ":" +
                (if (this.minute < 10) "%s%s".format(
                    0.toLocaleDigits(false),
                    this.minute.toLocaleDigits(false)
                ) else this.minute.toLocaleDigits(false))
    }
}

/**
 * Uppercases the first character and lowercases the rest, both with Locale.ROOT, so "SATURDAY"
 * becomes "Saturday". An empty string returns "" and a single character is only uppercased.
 */
fun String.toCamelCaseWord(): String {
    var result = if (this.length > 0) this[0].toString().uppercase(Locale.ROOT) else ""
    if (this.length > 1) {
        result += this.substring(1, this.length).lowercase(Locale.ROOT)
    }
    return result
}
