/*
 * Picks one of two feedback layouts depending on whether expanded text is given, passing the
 * question, answers and callback through unchanged. Only the compact branch gets card styling
 * here; the expanded branch receives the caller's modifier as it is.
 */
package feedback2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme2.GalrotixTheme

@Composable
fun GalrotixRedesignFeedback(
    question: String,
    positiveAnswer: String,
    onFeedbackAnswered: (isPositive: Boolean) -> Unit,
    negativeAnswer: String,
    modifier: Modifier = Modifier,
    expandedText: String? = null,
) {
    // Any non-null value, even an empty string, selects the expanded layout and becomes its
    // description.
    if (expandedText != null) {
        ExpandedFeedbackContent(
            question = question,
            positiveAnswer = positiveAnswer,
            negativeAnswer = negativeAnswer,
            onFeedbackAnswered = onFeedbackAnswered,
            description = expandedText,
            modifier = modifier
        )
    } else {
        // The background is applied after the clip, so it follows the round12 corners, and the
        // trailing padding insets content inside the card. Unlike GalrotixFeedback, no outer
        // margin is added.
        FeedbackContent(
            question = question,
            positiveAnswer = positiveAnswer,
            negativeAnswer = negativeAnswer,
            onFeedbackAnswered = onFeedbackAnswered,
            modifier = modifier
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.round12)
                .background(GalrotixTheme.colors.surface.accentLight)
                .padding(
                    horizontal = GalrotixTheme.paddings.padding20,
                    vertical = GalrotixTheme.paddings.padding16
                )
        )
    }
}
