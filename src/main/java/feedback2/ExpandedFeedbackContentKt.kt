/*
 * Lays out an expanded feedback card: the feedback question and its two answers sit on an
 * accent-colored inner panel, with the description text underneath. Both sections share one blue
 * background inside a rounded outer column. Any answer is passed straight through to
 * onFeedbackAnswered.
 */
package feedback2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.text3.ColorPalette
import app.theme2.GalrotixTheme

@Composable
fun ExpandedFeedbackContent(
    question: String,
    positiveAnswer: String,
    onFeedbackAnswered: (Boolean) -> Unit,
    negativeAnswer: String,
    description: String,
    modifier: Modifier = Modifier
) {

    // Clipping the whole column rounds the outer corners of both boxes together, so they read as
    // one card.
    Column(modifier = modifier.clip(GalrotixTheme.shapes.round12)) {
        Box(modifier = Modifier.background(ColorPalette.blue100)) {
            // Arguments are passed by position, so they must follow FeedbackContent's parameter
            // order. In the modifier chain, the first 4 padding leaves a blue rim around the
            // panel. The clip and accent background come next, and the last 16 padding spaces the
            // content inside the panel.
            FeedbackContent(
                question,
                positiveAnswer,
                onFeedbackAnswered,
                negativeAnswer,
                Modifier
                    .padding(GalrotixTheme.paddings.padding4)
                    .fillMaxWidth()
                    .clip(shape = GalrotixTheme.shapes.round12)
                    .background(GalrotixTheme.colors.surface.accentLight)
                    .padding(
                        horizontal = GalrotixTheme.paddings.padding16,
                        vertical = GalrotixTheme.paddings.padding16
                    )
            )
        }
        // This box uses the same blue as the first box, so the description looks like part of the
        // card. fillMaxWidth stretches that blue across the full width under short text.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.blue100)) {
            Text(
                text = description,
                modifier = Modifier.padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                    vertical = GalrotixTheme.paddings.padding10
                ),
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.body.small
            )
        }
    }
}
