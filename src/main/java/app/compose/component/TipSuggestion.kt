/*
 * Shows a feedback card with a question and two pill buttons on a rounded horizontal gradient,
 * while a light image sweeps across behind the content. The card's measured width and the image's
 * measured width are kept in state and combined with an animated fraction to compute the image's
 * horizontal offset. The fraction moves from -0.5 to 0.5 once, after the first composition.
 * Tapping a button records the choice locally and reports true for the positive answer or false
 * for the negative one to the caller.
 */
package app.compose.component

import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import compose.extension.LaunchOnce
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import feedback2.FeedbackAnswer
import taxi.tap30.passenger.core.compose.R

@Composable
fun TipSuggestion(
    modifier: Modifier = Modifier,
    question: String,
    positiveAnswer: String,
    negativeAnswer: String,
    onFeedbackAnswered: (Boolean) -> Unit,
) {
    /**
     * For computing widget offset (Translate animation), we must calculate size of sub composable in order
     * to calculate its offset in animation.
     */

    var firstIntValue by remember { mutableStateOf(0) }
    // Both widths start at 0, so the image's offset stays 0 until the first measurement arrives.
    var secondIntValue by remember { mutableStateOf(0) }


    // Padding comes before clip and background, so the rounded corners and gradient cover only the
    // inset area, and anything offset outside that area is clipped away.
    Box(
        modifier
            .fillMaxWidth()
            .onSizeChanged {
                // Because onSizeChanged comes before padding in the chain, this width includes the
                // horizontal padding on both sides.
                firstIntValue = it.width
            }
            .height(IntrinsicSize.Min)
            .padding(
                horizontal = GalrotixTheme.paddings.padding16,
                vertical = GalrotixTheme.paddings.padding8,
            )

            .clip(GalrotixTheme.shapes.round12)

            .background(
                brush = Brush.horizontalGradient(
                    0f to gradiantA,
                    0.4f to gradiantB,
                    1f to gradiantC
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The offset is (cardWidth + imageWidth) * fraction. For a 400px card and a 100px image,
        // it runs from -250 to 250. With centred content, the image's right edge starts at 200px
        // left of centre, which is the card's left edge. It ends with its left edge at the right
        // edge, so it crosses fully from one side to the other.
        var animatedFraction by remember {
            mutableStateOf(-0.5f)
        }
        // The tween waits 300 ms, then runs for 600 ms with ease-out. It starts whenever
        // animatedFraction gets a new target.
        val translate by animateFloatAsState(
            targetValue = animatedFraction,
            animationSpec = TweenSpec(
                durationMillis = 600,
                delay = 300,
                easing = EaseOut
            ),
            label = "translate"
        )

        // Setting the target here, rather than as the initial value, is what makes the sweep run.
        LaunchOnce {
            animatedFraction = 0.5f
        }

        // The lambda form of offset reads translate during placement, so each animation frame
        // moves the image without recomposing. fillMaxHeight works together with the Box's
        // IntrinsicSize.Min height, so the image matches the height of the text and buttons.
        Image(
            painter = painterResource(R.drawable.ic_light),
            contentDescription = null, modifier = Modifier
                .fillMaxHeight()
                .offset { IntOffset(((firstIntValue + secondIntValue) * translate).toInt(), 0) }
                .onSizeChanged {
                    secondIntValue = it.width
                }
        )
        Column(
            modifier = Modifier
                .padding(GalrotixTheme.paddings.padding16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = question,
                style = GalrotixTheme.typography.label.medium,
                color = GalrotixTheme.colors.content.primary,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = GalrotixTheme.paddings.padding12),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This state is remembered inside the Row and set just before each callback runs.
                var answerState: FeedbackAnswer? by remember {
                    mutableStateOf(null)
                }

                // A positive tap reports true. Every tap calls onFeedbackAnswered again.
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Small,
                    content = ButtonContent.Pill(
                        title = positiveAnswer,
                        iconContent = ButtonIcon.ButtonIconVector(
                            icon = GalrotixTheme.icons.filled.loyalty2
                        ),
                        iconTint = GalrotixTheme.colors.content.primary
                    ),
                    backgroundColor = Color.White,
                    contentColor = GalrotixTheme.colors.content.primary,
                    onClick = {
                        answerState = FeedbackAnswer.Positive
                        onFeedbackAnswered(true)
                    },
                )
                // A negative tap reports false. The start padding separates this button from the
                // positive one.
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Small,
                    content = ButtonContent.Pill(
                        title = negativeAnswer
                    ),
                    modifier = Modifier.padding(start = GalrotixTheme.paddings.padding12),
                    backgroundColor = Color.White,
                    contentColor = GalrotixTheme.colors.content.primary,
                    onClick = {
                        answerState = FeedbackAnswer.Negative
                        onFeedbackAnswered(false)
                    },
                )
            }
        }
    }

}

/**
 * These colours are the gradient stops at 0, 0.4 and 1 of the card's width.
 */
val gradiantA = Color(0xFFDEF0E7)
val gradiantB = Color(0xFFDDE8EE)
val gradiantC = Color(0xFFEFEBE9)
