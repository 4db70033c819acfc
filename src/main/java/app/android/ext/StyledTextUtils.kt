package app.android.ext

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Properly apply styles to a collection of string and returns styled SpannableString.
 * You can apply color or bold
 */
fun String.applyStyle(args: List<StyledString>): SpannableString {
    val spannableString = SpannableString(this)
    // Styles whose text does not occur in the template are dropped, so indexOf below never returns
    // -1.
    val stringsIncludedInTheTemplate = args.filter {
        contains(it.text)
    }
    stringsIncludedInTheTemplate.forEach { styledString ->
        styledString.appliedStyles.forEach {
            when (it) {
                TextStyle2.BoldStyle -> {
                    // Only the first occurrence of the text gets the span, even if the text
                    // appears several times.
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexOf(styledString.text),
                        indexOf(styledString.text) + styledString.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                is TextStyle2.ColoredText -> {
                    spannableString.setSpan(
                        ForegroundColorSpan(it.color),
                        indexOf(styledString.text),
                        indexOf(styledString.text) + styledString.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
    return spannableString
}

/**
 * Format template string and apply styles. [this] should contains placeholders and the order of items in [args]
 * should be the same as template placeholders.
 */
fun String.formatWithStyle(args: List<StyledString>): SpannableString? {
    val texts = args.map { it.text }
    // Any formatting failure, such as fewer args than placeholders, gives null instead of
    // throwing.
    val formatted = try {
        String.format(this, *texts.toTypedArray())
    } catch (e: Throwable) {
        null
    }
    // Styles are found by searching the formatted output for each arg's text, not by placeholder
    // position.
    return formatted?.applyStyle(args)
}
