/*
 * Converts Latin digits to Persian digits and builds ordinal words for each locale. charMap drives
 * the digit conversion in the phone-number, numeric-string and Int helpers. digits holds both
 * scripts and backs the digit check and the filter. getOrdinal picks the Azari, Persian or English
 * table by locale code; its one-argument form reads the stored locale preference first.
 */
package app.view.util

import android.telephony.PhoneNumberUtils
import app.android.ext.LocaleProvider
import java.util.Locale

class PersianDigits {

    companion object {

        /**
         * Only ASCII 0 to 9 are keys, so Persian digits pass through conversion unchanged.
         */
        val charMap = mapOf(
            '1' to '۱',
            '2' to '۲',
            '3' to '۳',
            '4' to '۴',
            '5' to '۵',
            '6' to '۶',
            '7' to '۷',
            '8' to '۸',
            '9' to '۹',
            '0' to '۰'
            )

        /**
         * This set holds both scripts, so mixed input such as "۱2" still counts as all digits.
         */
        val digits = setOf(
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            '0',
            '۱',
            '۲',
            '۳',
            '۴',
            '۵',
            '۶',
            '۷',
            '۸',
            '۹',
            '۰'
            )

        fun getOrdinal(n: Int): String {
            // The delegate is read each time this function runs, so a locale change shows up on
            // the next call.
            val currentLocale by LocaleProvider.localePref()
            return getOrdinal(n, currentLocale)
        }

        /**
         * An empty string returns true, because no character fails the check.
         */
        fun String.isDigit(): Boolean {
            forEach {
                if (!digits.contains(it))
                    return false
            }
            return true
        }

        fun azariOrdinal(n: Int): String {

            when (n) {
                1 -> return "بیرینجی"
                2 -> return "ایکیمینجی"
                3 -> return "اوچومونجو"
                4 -> return "دوردومونجو"
                5 -> return "بئشیمینجی"
                6 -> return "آلتیمینجی"
                7 -> return "یدیمینجی"
                8 -> return "سئگیزمینجی"
                9 -> return "دوگوزومنجو"
                else -> {
                    // For 10 and above, and for zero or negative numbers, the number is converted
                    // to Persian digits and the suffix is added. For example, 12 becomes ۱۲
                    // followed by the suffix.
                    return ("${n.persianizeNum()}-اُم")
                }
            }
        }

        fun persianOrdinal(n: Int): String {

            when (n) {
                1 -> return "اول"
                2 -> return "دوم"
                3 -> return "سوم"
                4 -> return "چهارم"
                5 -> return "پنجم"
                6 -> return "ششم"
                7 -> return "هفتم"
                8 -> return "هشتم"
                9 -> return "نهم"
                else -> {
                    // This uses the same fallback as the Azari table.
                    return ("${n.persianizeNum()}-اُم")
                }
            }
        }

        fun englishOrdinal(n: Int): String {
            return when (n) {
                1 -> "first"
                2 -> "second"
                3 -> "third"
                4 -> "fourth"
                5 -> "fifth"
                6 -> "sixth"
                7 -> "seventh"
                8 -> "eighth"
                9 -> "ninth"
                10 -> "tenth"
                11 -> "eleventh"
                12 -> "twelfth"
                13 -> "thirteenth"
                else -> {
                    ("${n}th")
                }
            }
        }

        /**
         * Digits of either script are kept in order and everything else is dropped, so "+98 (912)"
         * gives "98912".
         */
        fun String.filterNonDigits(): String {
            val sb = StringBuilder()
            forEach {
                if (digits.contains(it)) {
                    sb.append(it)
                }
            }
            return sb.toString()
        }

        fun getOrdinal(n: Int, locale: String): String {
            // "iw" selects the Azari table, and "ar" shares the Persian table. Any other code uses
            // English.
            return when (locale) {
                "iw" -> azariOrdinal(n)
                "fa" -> persianOrdinal(n)
                "ar" -> persianOrdinal(n)
                else -> englishOrdinal(n)
            }
        }

        fun String?.isMarketUrl(): Boolean {
            return this != null && length > 9 && substring(0, 9).equals("market://", true)
        }

        fun persianizePhoneNumber(phoneNumber: String): CharSequence {
            // Locale.US.country is "US", so the number is formatted by US rules before its digits
            // are converted.
            val localeId = Locale.US.country
            // formatNumber returns null when the number cannot be parsed
            val formattedPhoneNumber = PhoneNumberUtils.formatNumber(phoneNumber, localeId) ?: phoneNumber
            return persianizeNumericalString(formattedPhoneNumber)
        }

        // Digits are mapped to Persian digits, every other character is kept.
        fun persianizeNumericalString(numberStr: String): String {
            // If anything throws, the input is returned unchanged.
            return try {
                val numString = StringBuilder()
                numberStr.forEach {
                    numString.append(if (charMap[it] == null) it else charMap[it])
                }
                numString.toString()
            } catch (throwable: Throwable) {
                numberStr
            }
        }

        /**
         * Every character of toString() is looked up in charMap; one without an entry, such as a
         * minus sign, is kept as it is.
         */
        fun Int.persianizeNum(): String {
            val builder = StringBuilder()
            this.toString().forEach {
                builder.append(charMap[it] ?: it)

            }
            return builder.toString()
        }
    }
}
