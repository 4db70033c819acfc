/*
 * Shows an NPS yes/no question in the themed feedback component and passes the answer back as a
 * Boolean. It calls onFeedbackShown through LaunchOnce, and a preview renders it with sample text
 * and empty callbacks.
 */
package nps.mapmarker

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.extension.LaunchOnce
import feedback2.GalrotixRedesignFeedback
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme

@Composable
internal fun NPSFeedback(
    question: String,
    positiveAnswer: String,
    negativeAnswer: String,
    onFeedbackAnswered: (Boolean) -> Unit,
    onFeedbackShown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LaunchOnce { onFeedbackShown() }
    // Padding is added after the caller's modifier, so it lies inside any size or background the
    // caller set.
    GalrotixRedesignFeedback(
        question = question,
        positiveAnswer = positiveAnswer,
        onFeedbackAnswered = onFeedbackAnswered,
        negativeAnswer = negativeAnswer,
        modifier = modifier.padding(
            horizontal = GalrotixTheme.paddings.padding16,
            vertical = GalrotixTheme.paddings.padding8,
        ),
    )
}

@Composable
fun NPSFeedbackPreview() {
    PassengerPreviewTheme {
        NPSFeedback(
            question = "آیا کولر خودرو روشن بود؟",
            positiveAnswer = "بله",
            negativeAnswer = "خیر",
            onFeedbackAnswered = {},
            onFeedbackShown = {},
        )
    }
}
