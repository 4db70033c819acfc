/*
 * Formats numbers, prices, distances, durations and phone numbers for display, choosing digits,
 * units and separators by the locale read from localePref(). "ar", "fa" and "iw" get Persian
 * digits and "en" keeps Latin digits. Most locale-driven formatters return an empty string for any
 * other locale. Numbers are converted to digits first and then grouped by addThousandsSeparators,
 * which reads the locale again. Other helpers convert Persian digits back to Latin ones and
 * convert between dp and px.
 */
package app.android.ext

import android.util.DisplayMetrics
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * In "en", 12500 gives "12,500 Tomans " with a trailing space. The other three named locales get
 * grouped Persian digits.
 */
internal fun Number.toLocalePrice(): String {

    val locale by localePref()

    return when (locale) {

        "ar" ->
            "${toPersianDigits(shouldFormat = true)} تومان "

        "fa" ->
            "${toPersianDigits(shouldFormat = true)} تومان "

        "iw" ->
            "${toPersianDigits(shouldFormat = true)} تومان "

        "en" ->
            "${this.toString().addThousandsSeparators()} Tomans "

        else -> ""
    }
}

internal fun Number.toLocaleDigits(shouldFormat: Boolean = false): String {

    val locale by localePref()

    return when (locale) {

        "ar" ->
            toPersianDigits(shouldFormat)

        "fa" ->
            toPersianDigits(shouldFormat)

        "iw" ->
            toPersianDigits(shouldFormat)

        "en" -> {
            if (shouldFormat) this.toString().addThousandsSeparators()
            else this.toString()
        }

        else -> ""
    }
}

internal fun String.isMobileNumber(): Boolean {

    // The whole string must match: it starts with "09", or "+98" plus an optional dash or space
    // and then "9". Anything may follow, so length is not checked.
    return Regex("(09|\\+98(-| )?9).*").matches(this)
}

internal fun Float.toDistanceFormat(): String {

    val locale by localePref()

    return when (locale) {
        "en" ->
            when {
                // Below 1000 the value is rounded to whole metres. From 1000 up it is divided by
                // 1000 with at most one decimal, so 1530f gives " 1.5 km" with a leading space.
                // NaN fails both comparisons and yields "".
                this < 1000 -> "${" ${(DecimalFormat("0").format(this))} m".toLocaleDigits()}"
                this >= 1000 -> "${" ${(DecimalFormat("0.#").format(this / 1000))} km".toLocaleDigits()}"
                else -> ""
            }

        "ar" ->
            when {
                this < 1000 -> "${" ${(DecimalFormat("0").format(this))} متر".toLocaleDigits()}"
                this >= 1000 -> "${" ${(DecimalFormat("0.#").format(this / 1000))} کیلومتر".toLocaleDigits()}"
                else -> ""
            }

        "fa" ->
            when {
                this < 1000 -> "${" ${(DecimalFormat("0").format(this))} متر".toLocaleDigits()}"
                this >= 1000 -> "${" ${(DecimalFormat("0.#").format(this / 1000))} کیلومتر".toLocaleDigits()}"
                else -> ""
            }

        "iw" ->
            when {
                this < 1000 -> "${" ${(DecimalFormat("0").format(this))} متر".toLocaleDigits()}"
                this >= 1000 -> "${" ${(DecimalFormat("0.#").format(this / 1000))} کیلومتر".toLocaleDigits()}"
                else -> ""
            }

        // Unknown locales fall back to the English units.
        else ->
            when {
                // This text still passes through String.toLocaleDigits, which returns "" for
                // locales outside the four named ones.
                this < 1000 -> "${" ${(DecimalFormat("0").format(this))} m".toLocaleDigits()}"
                this >= 1000 -> "${" ${(DecimalFormat("0.#").format(this / 1000))} km".toLocaleDigits()}"
                else -> ""
            }
    }
}

/**
 * Keeps only the digits of this string (Persian or English) and returns them as English digits.
 */
internal fun String.getNumericChars(): String {

    val result = StringBuffer("")

    val persianNumber = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    val englishNumber = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")

    val charactersString =
        this.length

    // The first match in either table appends its Latin digit, so "۱2a" gives "12".
    for (i in 0 until charactersString) {
        for (j in 0..9) {
            if (this[i].toString() == persianNumber[j] || this[i].toString() == englishNumber[j]) {
                result.append(englishNumber[j])
                break
            }
        }

    }
    return result.toString()
}

internal fun String.toIntOrZero(): Int = toIntOrNull() ?: 0

internal fun pxToDp(px: Int, metrics: DisplayMetrics): Float {
    // 100 px at density 2 gives 49.75, which rounds to 50.
    val dp = (px - 0.5f) / (metrics.density)
    return Math.round(dp).toFloat()
}

internal fun toPersianDigits(n: Int, shouldFormat: Boolean): String {

    val numbers = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
    val sb = StringBuilder()

    // The leading minus stays in front. When formatting, it is stripped before grouping and put
    // back, so in "en" -1234 gives "-1,234".
    sb.append(n.toString().toCharArray().map { if (it.isDigit()) numbers[it.digitToInt()] else it }
        .joinToString(separator = ""))
    return if (shouldFormat) sb.toString().removePrefix("-").addThousandsSeparators()
        .let { if (n < 0) "-$it" else it } else sb.toString()
}

/**
 * Converts the digits to Persian ones; a minus sign is moved to the end and any other character is dropped.
 */
internal fun Number.toPersianDigits(shouldFormat: Boolean): String {

    val numbers = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
    val sb = StringBuilder()
    var negative = false

    for (c in this.toString()) {
        if (c.isDigit()) sb.append(numbers[c.digitToInt()])
        else if (c == '-') negative = true
    }
    val result = if (shouldFormat) sb.toString().addThousandsSeparators() else sb.toString()
    return if (negative) "$result-" else result
}

internal fun millisToFormattedHourMinuteSecond(millis: Long): String {

    // Minutes and seconds are what remains after whole hours: 3,725,000 ms gives 1 h, 62-60=2 min
    // and 3725-3600-120=5 s, shown as "01:02:05". Hours do not wrap at 24.
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) -
        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
    val seconds =
        TimeUnit.MILLISECONDS.toSeconds(millis) -
            TimeUnit.HOURS.toSeconds(TimeUnit.MILLISECONDS.toHours(millis)) -
            TimeUnit.MINUTES.toSeconds(minutes)

    return String.format("%02d:%02d:%02d", hours.toInt(), minutes.toInt(), seconds.toInt())
}

internal fun secToMinSecTime(sec: Int): String {
    // day holds whole minutes, hours the tens digit of the seconds and seconds the units digit, so
    // 125 gives "2:05".
    val day = sec / 60
    val hours = sec % 60 / 10
    val seconds = sec % 10
    return String.format("%s:%s%s", day.toString(), hours.toString(), seconds.toString())
}

internal fun secToFourDigitsMinSecTime(sec: Long): String {
    val min = TimeUnit.SECONDS.toMinutes(sec)
    val seconds = sec -
        TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(sec))
    
    return String.format("%02d:%02d", min.toInt(), seconds.toInt())
}

internal fun String.toEnglishDigits(): String {
    val persianNumbers = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    var englishNumbers = this
    for (i in persianNumbers.indices) {
        englishNumbers = Regex(persianNumbers[i]).replace(englishNumbers, i.toString())
    }
    return englishNumbers
}

/**
 * Every "+98" becomes "0", not only a leading one, while "0098" is replaced only at the start.
 */
internal fun String.toPrettyMobileFormat(): String =
    this.replace("+98", "0")
        .replace(Regex("^0098"), "0")

/**
 * 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, truncated to 26.
 */
internal fun dpToPx(dp: Float, metrics: DisplayMetrics): Int =
    (dp * metrics.density + 0.5f).toInt()

/**
 * Inserts the locale's thousands separator after every group of three characters, counted from the end.
 */
private fun String.addThousandsSeparators(): String {
    // Grouping counts characters rather than digits. For "1234567" (length 7), separators follow
    // indices 0 and 3, giving "1,234,567" in "en". Other locales outside the four named ones get
    // no separator.
    if (startsWith("-")) return "-" + substring(1).addThousandsSeparators()
    val buffer = StringBuilder()
    val locale by localePref()
    for ((i, c) in this.withIndex()) {
        buffer.append(c)
        if ((this.length - i) % 3 == 1 && i != this.length - 1)
            when (locale) {
                "en" -> buffer.append(",")
                "fa" -> buffer.append("٬")
                "ar" -> buffer.append("٬")
                "iw" -> buffer.append("٬")
            }
    }
    return buffer.toString()
}

internal fun String.isNegative(): Boolean =
    this.startsWith("-")

internal fun String.toSignedLocaleDigits(): String {
    val locale by localePref()

    // "-12" ends as Persian digits followed by "-" in "fa" but stays "-12" in "en". For unknown
    // locales it becomes just "-".
    return if (this.isNegative() && locale != "en")
        String.format("%s-", this.substring(1).toLocaleDigits())
    else this.toLocaleDigits()
}

internal fun String.toLocaleDigits(): String {
    val locale by localePref()

    return when (locale) {

        "ar" -> this.toPersianDigits()
        "fa" -> this.toPersianDigits()
        "iw" -> this.toPersianDigits()
        "en" -> this
        else -> ""
    }
}

internal fun String.toPersianDigits(): String {

    var finalString = this
    val perisanNumbers = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    val englishNumbers = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")

    for (i in englishNumbers.indices) {
        finalString = finalString.replace(Regex(pattern = englishNumbers[i]), perisanNumbers[i])
    }

    return finalString
}

internal fun Int.amplitude(): Int = if (this > 0) this else this * (-1)

internal fun String.containsEnglishCharacters(): Boolean {
    var result = false
    if (this.isEmpty()) return result
    // Any non-whitespace ASCII character counts, including digits and punctuation. So "5" returns
    // true and a blank string returns false.
    val p = Pattern.compile("[" + "\\p{ASCII}&&[^\\s]" + "]")
    val m = p.matcher(this)
    if (m.find()) {
        result = true
    }
    return result
}

internal fun secToMinFormatted(sec: Int): String {

    val min = sec / 60
    val seconds = sec % 60
    return String.format("%02d:%02d", min, seconds)
}
