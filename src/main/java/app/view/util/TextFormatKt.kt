/*
 * A formatter that fills placeholders with spannable text while keeping their spans, plus small
 * null checks and a shortcut to locale ordinals.
 */
package app.view.util

import android.text.SpannableString
import android.text.SpannableStringBuilder

// Replaces each occurrence of flag, in order, with the next item of array.
fun String.formatSpannableString(array: List<SpannableString>, flag: String = "%s"): CharSequence {
    var index = 0
    val spannableSetTextBuilder = SpannableStringBuilder(this)
    var start: Int
    do {
        // The search restarts from the beginning after each replacement. An inserted item that
        // itself contains flag is matched again.
        start = spannableSetTextBuilder.indexOf(flag)
        if (start != -1) {
            // There must be at least as many items as flag occurrences. For example, "%s and %s"
            // with one item fails at index 1.
            spannableSetTextBuilder.replace(start, flag.length + start, array[index])
            index++
        }
    } while (start != -1)
    return spannableSetTextBuilder
}

fun Any?.isNotNull(): Boolean = this != null

fun Any?.isNull(): Boolean = this == null

fun Int.toLocaleOrdinal() = PersianDigits.getOrdinal(this)
