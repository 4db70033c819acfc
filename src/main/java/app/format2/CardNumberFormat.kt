package app.format2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

private const val CARD_NUMBER_GROUP = 4
private const val CARD_NUMBER_SEPARATOR = '-'

/**
 * Shows a card number in groups of four digits, e.g. "6063730000000000" as
 * "6063-7300-0000-0000". Usable as a text field's visual transformation: the offsets map the
 * raw text onto the grouped one.
 */
fun formatCardNumber(text: AnnotatedString): TransformedText {
    val raw = text.text
    val grouped = buildString {
        raw.forEachIndexed { index, char ->
            if (index > 0 && index % CARD_NUMBER_GROUP == 0) append(CARD_NUMBER_SEPARATOR)
            append(char)
        }
    }
    val offsetMapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // One separator before each completed group that has characters after it.
            val separators = if (offset == 0) 0 else (offset - 1) / CARD_NUMBER_GROUP
            return offset + separators
        }

        override fun transformedToOriginal(offset: Int): Int {
            val separators = offset / (CARD_NUMBER_GROUP + 1)
            return (offset - separators).coerceIn(0, raw.length)
        }
    }
    return TransformedText(AnnotatedString(grouped), offsetMapping)
}
