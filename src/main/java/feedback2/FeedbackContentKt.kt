/*
 * Renders a yes/no feedback prompt: a question label above a row of two ghost pill buttons, one
 * with a thumb-up icon and one with a thumb-down icon. Each button's click goes through a private
 * helper that calls the caller's callback with true for the positive answer and false for the
 * negative one. Nothing is remembered here, so the caller supplies all texts and decides what an
 * answer does.
 */
package feedback2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.compose.designsystem.R
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

/**
 * Stateless composable whose modifier applies only to the outer column, not to the row or the
 * buttons.
 */
@Composable
fun FeedbackContent(
    question: String,
    positiveAnswer: String,
    onFeedbackAnswered: (Boolean) -> Unit,
    negativeAnswer: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = question,
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.label.medium
        )
        // Fills the width and sits padding12 below the question, and Arrangement.Start keeps both
        // buttons packed at the leading edge instead of spreading them apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = GalrotixTheme.paddings.padding12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Positive button, which reports true through answerPositive. Icon tint and content
            // colour both use the primary content colour, so icon and title match.
            GalrotixButton(
                type = ButtonType.Ghost,
                content = ButtonContent.Pill(
                    title = positiveAnswer,
                    iconContent = ButtonIcon.ButtonIconVector(ImageVector.vectorResource(R.drawable.ic_thumb_up)),
                    iconTint = GalrotixTheme.colors.content.primary
                ),
                backgroundColor = GalrotixTheme.colors.surface.primary,
                contentColor = GalrotixTheme.colors.content.primary,
                onClick = { answerPositive(onFeedbackAnswered) },
                size = ImageSize.Small
            )
            // Negative button, kept padding12 away from the positive one by its own start padding,
            // and it reports false.
            GalrotixButton(
                type = ButtonType.Ghost,
                content = ButtonContent.Pill(
                    title = negativeAnswer,
                    iconContent = ButtonIcon.ButtonIconVector(ImageVector.vectorResource(R.drawable.ic_thumb_down)),
                    iconTint = GalrotixTheme.colors.content.primary
                ),
                modifier = Modifier
                    .padding(start = GalrotixTheme.paddings.padding12),
                backgroundColor = GalrotixTheme.colors.surface.primary,
                contentColor = GalrotixTheme.colors.content.primary,
                onClick = { answerNegative(onFeedbackAnswered) },
                size = ImageSize.Small
            )
        }
    }
}

/**
 * Each click calls the callback once with true, and nothing here ignores repeated taps, so every
 * tap reports again.
 */
private fun answerPositive(onFeedbackAnswered: (Boolean) -> Unit) {
    onFeedbackAnswered(true)
}

/**
 * Counterpart of answerPositive that reports false.
 */
private fun answerNegative(onFeedbackAnswered: (Boolean) -> Unit) {
    onFeedbackAnswered(false)
}
