/*
 * Shows a rounded card with a question and two pill buttons, thumbs up and thumbs down, and
 * reports which one the user taps. One nullable answer, held in remembered state, drives both
 * buttons. A tap stores the answer and then calls the caller's callback with true or false. The
 * stored answer decides which button is filled. The two color helpers turn that choice into
 * animated background and content colors, so a change of selection fades rather than jumps.
 */
package feedback2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.compose.designsystem.R

@Composable
fun GalrotixFeedback(
    question: String,
    positiveAnswer: String,
    negativeAnswer: String,
    onFeedbackAnswered: (isPositive: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts as null, so neither button is filled until the first tap. A later tap on the other
    // button replaces the value, so at most one button is filled at a time. Because it is held
    // with remember, it lasts across recompositions but resets if the card leaves the composition.
    var currentAnswer by remember {
        mutableStateOf<FeedbackAnswer?>(null)
    }

    // Keyed on the callback, so the same lambda instance is reused across recompositions and is
    // only rebuilt when the caller passes a new callback. The state is set before reporting, and
    // tapping a button that is already selected reports again.
    val onPositiveAnswer = remember(onFeedbackAnswered) {
        {
            currentAnswer = FeedbackAnswer.Positive
            onFeedbackAnswered(true)
        }
    }
    val onNegativeAnswer = remember(onFeedbackAnswered) {
        {
            currentAnswer = FeedbackAnswer.Negative
            onFeedbackAnswered(false)
        }
    }

    // Example: after a tap on the negative button, isNegativeFilled is true and isPositiveFilled
    // is false. The negative button then animates to the accent and onInverse colors, while the
    // positive one keeps blue100 and primary.
    val isPositiveFilled = currentAnswer == FeedbackAnswer.Positive
    val isNegativeFilled = currentAnswer == FeedbackAnswer.Negative

    // Each call returns an animated State, which is read through value below so that recomposition
    // follows every animation frame.
    val positiveBtnBgColor = getBackgroundColor(isPositiveFilled)
    val positiveBtnTextColor = getContentColor(isPositiveFilled)
    val negativeBtnBgColor = getBackgroundColor(isNegativeFilled)
    val negativeBtnTextColor = getContentColor(isNegativeFilled)

    // Modifier order matters here. The first padding sits outside the clip and background and acts
    // as a margin, while the last padding insets the content inside the rounded accentLight area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = GalrotixTheme.paddings.padding8,
                horizontal = GalrotixTheme.paddings.padding16
            )
            .clip(GalrotixTheme.shapes.round12)
            .background(GalrotixTheme.colors.surface.accentLight)
            .padding(GalrotixTheme.paddings.padding16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = question,
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.label.medium
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = GalrotixTheme.paddings.padding12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Small,
                content = ButtonContent.Pill(
                    positiveAnswer,
                    ButtonIcon.ButtonIconVector(ImageVector.vectorResource(R.drawable.ic_thumb_up)),
                    positiveBtnTextColor.value
                ),
                contentColor = positiveBtnTextColor.value,
                backgroundColor = positiveBtnBgColor.value,
                onClick = onPositiveAnswer,
            )

            // The start padding of padding12 is the only gap between the two buttons, since the
            // row uses Start arrangement.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Small,
                content = ButtonContent.Pill(
                    negativeAnswer,
                    ButtonIcon.ButtonIconVector(ImageVector.vectorResource(R.drawable.ic_thumb_down)),
                    negativeBtnTextColor.value
                ),
                modifier = Modifier.padding(start = GalrotixTheme.paddings.padding12),
                contentColor = negativeBtnTextColor.value,
                backgroundColor = negativeBtnBgColor.value,
                onClick = onNegativeAnswer,
            )
        }
    }
}

// Animated button background: accent when the answer is selected, light blue otherwise.
@Composable
fun getBackgroundColor(isFilled: Boolean): State<Color> =
    animateColorAsState(
        if (isFilled) GalrotixTheme.colors.surface.accent else ColorPalette.blue100
    )

// Animated button content color: inverse when the answer is selected, primary otherwise.
@Composable
fun getContentColor(isFilled: Boolean): State<Color> =
    animateColorAsState(
        if (isFilled) GalrotixTheme.colors.content.onInverse else GalrotixTheme.colors.content.primary
    )
