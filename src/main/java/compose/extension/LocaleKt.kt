package compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.android.ext.localePref
import app.android.ext.toEnglishDigits
import app.android.ext.toPersianDigits
import preview.isInPreviewMode

// Adds a thousands separator every three digits from the right, chosen by the UI language
@Composable
internal fun insertNumberSeparator(number: String): String {
    val result = buildString {
        val language = LocalConfiguration.current.locale.language
        number.forEachIndexed { index, char ->
            append(char)
            // A separator follows a char when (length - index) % 3 == 1 and it is not the last
            // one. For "1234567": after '1' and '4', giving "1,234,567". Other languages get none.
            if ((number.length - index) % 3 == 1 && index != number.lastIndex && language != null) {
                when (language) {
                    "en" -> {
                        append(",")
                    }
                    "ar", "fa", "iw" -> {
                        // Arabic thousands separator, removed again by removeNumberSeparators.
                        append("\u066C")
                    }
                }
            }
        }
    }
    return result
}

// Wraps the text in a left-to-right embedding
fun String.leftToRight(): String {
    // U+202A opens a left-to-right embedding and U+202C closes it.
    return "\u202A" + this + "\u202C"
}

// Wraps the text in a right-to-left embedding
fun String.rightToLeft(): String {
    return "\u202B" + this + "\u202C"
}

/**
 * Any locale other than en/ar/fa/iw yields an empty string.
 */
fun String.localizedBasedOnPref(): String {
    val locale: String by localePref()
    return when (locale) {
        "en" -> this.toEnglishDigits()
        "ar", "fa", "iw" -> this.toPersianDigits()
        else -> ""
    }
}

@Composable
fun String.removeNumberSeparators(): String {
    return replace("(,)|(\u066C)".toRegex(), "")
}

@Composable
fun Number.localized(reversed: Boolean = false): String {
    // Previews always show Persian digits.
    if (isInPreviewMode()) {
        return this.toPersianDigits(reversed)
    }

    return when (LocalConfiguration.current.locale.language) {
        "en" -> remember(this) {
            toString()
        }.run {
            // Separators apply only when reversed, and only to the digits before any decimal point.
            // The minus is stripped first so it is not counted as a digit, then put back: -1234
            // gives "-1,234" and 1000.5 gives "1,000.5".
            if (reversed) {
                val builder = StringBuilder()
                for (char in this) {
                    if (char != '-') {
                        builder.append(char)
                    }
                }
                val integerPart = builder.toString().substringBefore('.')
                (insertNumberSeparator(integerPart) + builder.substring(integerPart.length)).let { persianNumber ->
                    if (startsWith('-')) {
                        "-$persianNumber"
                    } else {
                        persianNumber
                    }
                }
            } else {
                this
            }
        }
        "ar", "fa", "iw" -> this.toPersianDigits(reversed)
        else -> ""
    }
}

@Composable
fun String.localized(): String {
    return when (LocalConfiguration.current.locale.language) {
        "en" -> {
            this
        }
        "ar", "fa", "iw" -> {
            toPersianDigits()
        }
        else -> ""
    }
}
