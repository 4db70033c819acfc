/*
 * Draws a counter row with an increase button, a centred number with an optional unit label, and a
 * decrease button. The stepper keeps no state of its own: each tap hands value plus or minus step,
 * clamped to the range, to onValueChange, and the number only changes once the caller passes the
 * new value back in. The range bounds and the disabled flag decide each button's state, and those
 * states also set the text colour. The state parameter switches icon size, number typography and
 * whether the middle section stretches, while number changes animate in a direction chosen by
 * comparing the new and previous values.
 */
package components.stepper

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.slideDown
import app.designsystem.extension.slideDownEnter
import app.designsystem.extension.slideUpEnter
import app.designsystem.extension.slideUpExit
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.compose.designsystem.R

/**
 * A [GalrotixStepper] allows selecting an integer within a [StepperRange] using
 * "increase" and "decrease" buttons, plus an optional unit [label].
 *
 * @param value Currently selected value.
 * @param onValueChange Callback invoked when the value changes.
 * @param range The valid range of values.
 * @param step The value delta applied on each button tap.
 * @param modifier Optional [Modifier].
 * @param state Setting the [state] to [StableMarker.Busy] makes the central counter occupy only
 * the width it needs; changing the [state] to [StableMarker.Idle] expands it to full available width.
 * @param disabled Setting to `true` disables both buttons.
 * @param label Unit label shown next to the number like ’8 households’.
 */
@Composable
public fun GalrotixStepper(
    value: Int,
    onValueChange: (Int) -> Unit,
    range: StepperRange,
    step: Int,
    modifier: Modifier = Modifier,
    state: StableMarker = StableMarker.Idle,
    disabled: Boolean = false,
    label: String? = null,
) {
    // Computed once per composition and reused both for the buttons and for the text colour below.
    val increaseButtonState = buttonState(value, range, disabled, isIncrease = true)
    val decreaseButtonState = buttonState(value, range, disabled, isIncrease = false)
    // Only Idle gets medium icons; any other marker gets small ones.
    val buttonImageSize = if (state == StableMarker.Idle) ImageSize.Medium else ImageSize.Small

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Increase button
        GalrotixButton(
            type = ButtonType.Ghost,
            size = buttonImageSize,
            content = ButtonContent.Circle(GalrotixTheme.icons.outlined.plus),
            onClick = { onIncreaseClick(value, step, onValueChange, range) },
            state = increaseButtonState,
            contentDescription = stringResource(R.string.increase_content_description),
        )

        Spacer(modifier = Modifier.width(8.dp))

        Row(
            // Idle fills the remaining width; otherwise only the width needed to show the number.
            modifier = Modifier.then(
                if (state == StableMarker.Idle) {
                    // Taking the leftover width pushes the decrease button to the far end of the
                    // row.
                    Modifier.weight(1f)
                } else {
                    // Keeps the counter at least 24dp wide for short numbers and lets it grow for
                    // longer ones.
                    Modifier.sizeIn(minWidth = 24.dp)
                },
            ).mergeSemantics(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Either button being disabled greys the text, so reaching a bound also greys it. For
            // example, with range 1..10 and value 10 the number is greyed even though decrease
            // still works.
            val textColor = if (decreaseButtonState == ButtonState.Disabled || increaseButtonState == ButtonState.Disabled) {
                GalrotixTheme.colors.content.disable
            } else {
                GalrotixTheme.colors.content.primary
            }
            // Animating the colour fades the text when a bound is reached or left, and the number
            // and label share that colour.
            val animColor = animateColorAsState(textColor)
            // Keyed on value, so every change runs the transition; during it, currentNumber can
            // still hold the outgoing value.
            AnimatedContent(
                targetState = value,
                transitionSpec = transitionSpecProvider(),
            ) { currentNumber ->
                Text(
                    text = currentNumber.localized(),
                    color = animColor.value,
                    style = if (state == StableMarker.Idle) {
                        GalrotixTheme.typography.headline.medium
                    } else {
                        GalrotixTheme.typography.label.medium
                    },
                )
            }
            // A non-null label, even an empty one, still adds the 4dp spacer.
            if (label != null) {
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = label,
                    color = animColor.value,
                    style = GalrotixTheme.typography.label.large,
                )
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        // Decrease button
        GalrotixButton(
            type = ButtonType.Ghost,
            size = buttonImageSize,
            content = ButtonContent.Circle(GalrotixTheme.icons.filled.minus),
            onClick = { onDecreaseClick(value, step, onValueChange, range) },
            state = decreaseButtonState,
            contentDescription = stringResource(R.string.decrease_content_description),
        )
    }
}

private fun onIncreaseClick(value: Int, step: Int, onValueChange: (Int) -> Unit, range: StepperRange) {
    // Clamps to the range: value 9, step 3, range 1..10 gives 10. coerceIn throws if start is
    // greater than end.
    onValueChange((value + step).coerceIn(range.toIntRange()))
}

private fun onDecreaseClick(value: Int, step: Int, onValueChange: (Int) -> Unit, range: StepperRange) {
    // value 2, step 3, range 1..10 gives -1, which is clamped to 1.
    onValueChange((value - step).coerceIn(range.toIntRange()))
}

private fun buttonState(value: Int, range: StepperRange, disabled: Boolean, isIncrease: Boolean): ButtonState =
    if (disabled) {
        ButtonState.Disabled
    } else {
        // Uses >= and <= so a value at or beyond a bound disables that direction, for example
        // value 10 with range 1..10 disables increase.
        if ((isIncrease && value >= range.end) || (!isIncrease && value <= range.start)) {
            ButtonState.Disabled
        } else {
            ButtonState.Enabled
        }
    }

/**
 * Wraps stepTransition as a receiver lambda so AnimatedContent can supply its transition scope.
 */
private fun transitionSpecProvider(): AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
    stepTransition(this)
}

private fun stepTransition(scope: AnimatedContentTransitionScope<*>): ContentTransform {
    // For Int states, an unchanged value counts as not increasing and takes the decrease
    // animation. For Boolean states, a target of false counts as an increase.
    fun Any?.isIncrease(): Boolean {
        return when (this) {
            is Int -> scope.targetState as Int > scope.initialState as Int
            is Boolean -> !(scope.targetState as Boolean)
            else -> false
        }
    }

    return if (scope.targetState.isIncrease()) {
        // Enter from above, exit below
        fadeIn(animationSpec = tween(180, delayMillis = 0), 0.2f) + slideDownEnter(tween(200)) togetherWith
            // Both fades run 180ms against 200ms slides, so old and new numbers cross at the same
            // time. Each fade starts or ends at 20% opacity, not zero.
            fadeOut(animationSpec = tween(180, delayMillis = 0), 0.2f) + slideDown(tween(200))
    } else {
        //  Enter from below, exit above
        fadeIn(animationSpec = tween(180, 90), 0.2f) + slideUpEnter() togetherWith
            // The outgoing number fades in 90ms, and the incoming one waits 90ms before its 180ms
            // fade, so the two barely overlap.
            fadeOut(animationSpec = tween(90, delayMillis = 0), 0.2f) + slideUpExit()
    }
}
