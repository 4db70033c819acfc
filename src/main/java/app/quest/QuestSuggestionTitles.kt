/*
 * Shortens origin and destination so that the trailing words kept from both fit within one width.
 * Words are measured from each label's end, alternating destination then origin, into one shared
 * sum. Each side stops at its first word that no longer fits.
 */
package app.quest

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import kotlin.math.max

internal fun measureTextWidth(
    textMeasurer: TextMeasurer,
    text: String,
    textStyle: TextStyle
): Float {
    return textMeasurer.measure(
        text = AnnotatedString(text),
        style = textStyle,
    ).size.width.toFloat()
}

/**
 *  Falls Origin / Destination zu lang sind, werden die letzten Wörter als Titel extrahiert.
 *  Das Ganze funktioniert pro Wort, nur wenn das ganze Wort mit reinpasst wird es angezeigt
 */
public fun extractQuestSuggestionTitles(
    textMeasurer: TextMeasurer,
    origin: String,
    destination: String,
    maxWidth: Float,
    textStyle: TextStyle = TextStyle.Default
): Pair<String, String> {
    return try {
        // Reversing whole strings makes split list words last-first, each spelled backwards;
        // spaces between words are never measured.
        val originList = origin.reversed().split(" ")
        val destinationList = destination.reversed().split(" ")
        val listSize = max(originList.size, destinationList.size)
        var position = 0
        var sumDimension = 0.0f
        var dimension: Float
        var destinationOpen = true
        var originOpen = true
        var destinationElements = 0
        var originElements = 0
        // With maxWidth 100, destination 40 fits (sum 40) and origin 30 fits (70). The next
        // destination word, 50, gives 120 and closes that side for good. An origin word of 20 then
        // still fits (90).
        while (position < listSize) {
            if (destinationOpen && position < destinationList.size) {
                dimension = measureTextWidth(
                    textMeasurer,
                    destinationList[position],
                    textStyle
                ) + sumDimension
                if (dimension < maxWidth) {
                    sumDimension = dimension
                    destinationElements++
                } else {
                    destinationOpen = false
                }
            }
            if (originOpen && position < originList.size) {
                dimension = measureTextWidth(
                    textMeasurer,
                    originList[position],
                    textStyle
                ) + sumDimension
                if (dimension < maxWidth) {
                    sumDimension = dimension
                    originElements++
                } else {
                    originOpen = false
                }
            }
            position++
        }
        Pair(
            ellipsizeLastWords(origin, originElements),
            ellipsizeLastWords(destination, destinationElements)
        )
    } catch (e: Exception) {
        Pair("", "")
    }
}

/**
 * Keeps the last n words behind "..." with no space; n of 0 gives only "...", and n at or above
 * the word count returns the input unchanged.
 */
internal fun ellipsizeLastWords(input: String, n: Int): String {
    val words = input.split(" ")
    return if (n < words.size) {
        "..." + words.takeLast(n).joinToString(" ")
    } else {
        input
    }
}
