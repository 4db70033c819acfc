/*
 * Formats numbers and digit strings by the configured locale language: "en" keeps ASCII digits
 * with comma grouping, while "fa", "ar" and "iw" get Eastern digits, an Arabic thousands separator
 * and a trailing sign. Number.localized delegates to insertNumberSeparator or
 * Number.toPersianDigits, which calls withLocaleSeparators. Any other language yields an empty
 * string from both localized functions.
 */
package app.designsystem.extension

import preview.isInPreviewMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

fun withLocaleSeparators(text: String, language: String): String {
    val sb = StringBuilder()
    for(i in text.indices) {
        sb.append(text[i])
        // A separator follows index i when the characters from i to the end number 1 mod 3, except
        // at the last index, so "1234567" (length 7) gets one after indexes 0 and 3, giving
        // "1,234,567".
        if((text.length - i) % 3 == 1 && i != text.length - 1 ) {
            when (language) {
                "en" -> sb.append(",")
                in listOf("fa", "ar", "iw") -> sb.append("٬")
            }
        }
    }
    return sb.toString()
}

@Composable
fun insertNumberSeparator(number: String): String {
    val sb = StringBuilder()
    val language  = LocalConfiguration.current.locale.language
    for(i in number.indices) {
        sb.append(number[i])

        // Same grouping rule as withLocaleSeparators, but the language comes from the current
        // configuration.
        if((number.length - i) % 3 == 1 && i != number.length - 1 && language != null) {
            when (language) {
                "en" -> sb.append(",")
                in listOf("fa", "ar", "iw") -> sb.append("٬")
            }
        }
    }
    return sb.toString()
}

@Composable
fun Number.localized(withSeparators: Boolean = false, withPlus: Boolean = false): String {
    // Previews always render the Eastern-digit form, whatever the configured language.
    if(isInPreviewMode()) return this.toPersianDigits(withSeparators)

    return when(LocalConfiguration.current.locale.language) {
        "en" -> {
            val numString = remember(this) { toString() }
            if(withSeparators) {
                val number = StringBuilder()

                // The minus sign is stripped before grouping so it is not counted as a digit, then
                // restored as a prefix below.
                for (char in numString)
                    if (char != '-') number.append(char)

                val separatedNumber = insertNumberSeparator(number.toString())

                remember(separatedNumber) {
                    if(numString.startsWith('-')) "-$separatedNumber"
                    else if(withPlus && this.toDouble() > 0) "+$separatedNumber"
                    else separatedNumber
                }
            }
            else toString()
        }
        in listOf("fa", "ar", "iw") -> {
            val persianNumber = toPersianDigits(withSeparators)
            remember(persianNumber) {
                // The plus sign goes after the digits here, matching the trailing minus produced
                // by toPersianDigits.
                if (withPlus && toDouble() > 0)  persianNumber + "+"
                else persianNumber
            }
        }
        else -> ""
    }
}

@Composable
fun String.removeNumberSeparators(): String {
    return Regex("(,)|(٬)").replace(this, "")
}


@Composable
fun Number.toPersianDigits(withSeparators: Boolean): String {
    val language  = LocalConfiguration.current.locale.language
    return remember(this) {
        val persianNumbers = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
        val builder = StringBuilder()
        var isNegative = false
        val numString = toString()
        for (i in numString.indices) {
            val char = numString[i]

            // Each ASCII digit indexes the table directly, the decimal point becomes the Arabic
            // decimal separator, a minus only sets the flag, and any other character is dropped.
            if (char.isDigit()) {
                val position = char.digitToInt()

                builder.append(persianNumbers[position])
            } else if (char == '.')
                builder.append('٫')
            else if (char == '-')
                isNegative = true
        }

        val number = if (withSeparators) withLocaleSeparators(
            builder.toString(),
            language!!
        ) else builder.toString()
        if (isNegative) {
            "$number-"
        } else number
    }
}

/**
 * Returns a fixed word for 1 through 9 and an empty string for any other value, including 0.
 */
fun toPersianWord(num: Int): String {
    when(num) {
        1 -> return "یک"
        2 -> return "دو"
        3 -> return "سه"
        4 -> return "چهار"
        5 -> return "پنج"
        6 -> return "شش"
        7 -> return "هفت"
        8 -> return "هشت"
        9 -> return "نه"
        else -> return ""
    }
}

// Replaces the ASCII digits in the string with Persian digits
fun String.toPersianDigits(): String {
    val persianNumbers = arrayOf("۰","۱","۲","۳","۴","۵","۶","۷","۸","۹")
    val digits = arrayOf("0","1","2","3","4","5","6","7","8","9")
    var str = this
    // Each digit is replaced in turn; the patterns are single ASCII digits, so earlier
    // replacements are never matched again.
    for (i in 0..9) {
        str = str.replace(Regex( digits[i]), persianNumbers[i])
    }
    return str
}

@Composable
fun String.localized(): String {
    return when(LocalConfiguration.current.locale.language) {
        "en" -> this
        in listOf("fa", "ar", "iw") -> this.toPersianDigits()
        else -> ""
    }
}
