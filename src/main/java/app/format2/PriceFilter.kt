/*
 * Formats a digit string as a price for a text field by inserting separators counted from the
 * right, and maps cursor offsets both ways between the raw and formatted text. The formatting loop
 * and the forward mapping both use hasSeparatorAfter, so they place separators in the same spots.
 */
package app.format2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

private const val PRICE_SEPARATOR = ','

/**
 * Shows a typed price with a thousands separator every three digits from the end, e.g. "1234567"
 * as "1,234,567". The offset mapping moves the cursor over the inserted separators.
 */
fun priceFilter(text: String): TransformedText {
    val formatted = StringBuilder()
    for (i in text.indices) {
        formatted.append(text[i])
        // For "1234567" (length 7), separators follow indices 0 and 3, which gives "1,234,567".
        if (hasSeparatorAfter(text, i)) {
            formatted.append(PRICE_SEPARATOR)
        }
    }
    val result = formatted.toString()

    val offsetMapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            val end = offset.coerceIn(0, text.length)
            var separators = 0
            // Counts the separators that follow each raw character before end. For example, offset
            // 4 in "1234567" counts indices 0 and 3 and maps to 6.
            for (i in 0 until end) {
                if (hasSeparatorAfter(text, i)) separators++
            }
            return end + separators
        }

        override fun transformedToOriginal(offset: Int): Int {
            val end = offset.coerceIn(0, result.length)
            // Counts only non-separator characters before the offset. An offset just after a
            // separator therefore maps to the same raw position as one just before it: 2 in
            // "1,234" gives 1.
            return result.substring(0, end).count { it != PRICE_SEPARATOR }
        }
    }
    return TransformedText(AnnotatedString(result), offsetMapping)
}

/**
 * True when the number of digits after index is a non-zero multiple of three. The last index is
 * excluded, so no trailing separator appears.
 */
private fun hasSeparatorAfter(text: String, index: Int): Boolean =
    (text.length - index) % 3 == 1 && index != text.length - 1
