package jalali

import java.util.GregorianCalendar

/**
 * A calendar set from a Jalali (solar hijri) date. [month] is zero-based (0 is Farvardin), as in
 * java.util.Calendar; the time it holds is that of the matching Gregorian date.
 */
class JalaliCalendar private constructor(
    gregorian: JalaliDate,
    hourOfDay: Int,
    minute: Int,
    second: Int,
) : GregorianCalendar(gregorian.year, gregorian.month, gregorian.day, hourOfDay, minute, second) {

    constructor(year: Int, month: Int, day: Int, hourOfDay: Int, minute: Int, second: Int) :
        this(jalaliToGregorian(JalaliDate(year, month, day)), hourOfDay, minute, second)

    /**
     * A year, zero-based month and day of month, of either calendar.
     */
    data class JalaliDate(val year: Int, val month: Int, val day: Int)

    companion object {
        private val gregorianDaysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

        /**
         * Gregorian date (zero-based month) to Jalali date (zero-based month).
         */
        @JvmStatic
        fun gregorianToJalali(gregorian: JalaliDate): JalaliDate {
            val gy = gregorian.year
            val gm = gregorian.month + 1
            val gy2 = if (gm > 2) gy + 1 else gy
            var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
                gregorian.day + gregorianDaysBeforeMonth[gm - 1]
            var jy = -1595 + 33 * (days / 12053)
            days %= 12053
            jy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                jy += (days - 1) / 365
                days = (days - 1) % 365
            }
            // The first six months have 31 days, the next five 30, Esfand 29 or 30.
            return if (days < 186) {
                JalaliDate(jy, days / 31, 1 + days % 31)
            } else {
                JalaliDate(jy, 6 + (days - 186) / 30, 1 + (days - 186) % 30)
            }
        }

        /**
         * Jalali date (zero-based month) to Gregorian date (zero-based month).
         */
        @JvmStatic
        fun jalaliToGregorian(jalali: JalaliDate): JalaliDate {
            val jy = jalali.year + 1595
            val jm = jalali.month + 1
            var days = -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jalali.day +
                if (jm < 7) (jm - 1) * 31 else (jm - 7) * 30 + 186
            var gy = 400 * (days / 146097)
            days %= 146097
            if (days > 36524) {
                days--
                gy += 100 * (days / 36524)
                days %= 36524
                if (days >= 365) days++
            }
            gy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                gy += (days - 1) / 365
                days = (days - 1) % 365
            }
            var gd = days + 1
            val leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0
            val monthDays = intArrayOf(31, if (leap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
            var gm = 0
            while (gm < 11 && gd > monthDays[gm]) {
                gd -= monthDays[gm]
                gm++
            }
            return JalaliDate(gy, gm, gd)
        }
    }
}
