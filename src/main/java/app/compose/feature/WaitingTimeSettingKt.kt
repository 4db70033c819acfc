/*
 * Renders a waiting-time row with an icon and label, then plus and minus buttons around an
 * animated readout. No value is stored here. Each tap reports value plus or minus step through
 * onChanged, and the caller must pass the new value back for the readout to change. One remembered
 * transition lambda drives two nested AnimatedContent blocks: an outer one switching between the
 * "without stop" text and the minutes, and an inner one animating the digits.
 */
package app.compose.feature

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyActionable
import app.ui.theme.buttonDisable
import app.ui.theme.disabledRegularTitle
import app.ui.theme.subTitle
import app.ui.theme.title
import compose.extension.slideDown
import compose.extension.slideDownEnter
import compose.extension.slideUpEnter
import compose.extension.slideUpExit
import taxi.tap30.passenger.core.compose.R

/**
 * canIncrease and canDecrease are the only limits on the range. The buttons add or subtract step
 * without checking bounds, so the caller decides when value stops moving.
 */
@Composable
fun WaitingTimeSetting(
    value: Int,
    canIncrease: Boolean,
    canDecrease: Boolean,
    step: Int,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyActionable.copy(
        color = MaterialTheme.colors.subTitle
    ),
    color: Color = MaterialTheme.colors.subTitle,
    onChanged: (Int) -> Unit
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color.Black),
            painter = painterResource(id = R.drawable.ic_time),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.size(4.dp))

        Text(
            text = stringResource(id = R.string.ride_setting_option_waiting_time),
            modifier = textModifier, style = style
        )

        // Takes the leftover width, which pushes the buttons and readout to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        TimeControlButton(
            iconRes = R.drawable.ic_plus_simple,
            enabled = canIncrease,
            isMinus = false,
            color = color
        ) {
            // With value 10 and step 5, this reports 15.
            onChanged(value + step)
        }

        Spacer(modifier = Modifier.size(12.dp))

        // Both readout branches use this fixed width, so switching between them doesn't shift the
        // minus button.
        val contentWidth = 78.dp
        // The same spec serves the outer AnimatedContent, keyed on a Boolean, and the inner one,
        // keyed on an Int.
        val transitionSpec = createTransitionSpec()

        // A zero value means "without stop"; otherwise the minutes are shown with their own animation
        AnimatedContent(
            targetState = value == 0,
            transitionSpec = transitionSpec
        ) { isWithoutStop ->
            if (isWithoutStop) {
                Text(
                    text = stringResource(id = R.string.without_stop),
                    modifier = Modifier.width(contentWidth),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.disabledRegularTitle
                )
            } else {
                Row(
                    modifier = Modifier.width(contentWidth),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Keyed on the number itself, so a change of minutes animates only the digits
                    // while the unit label beside them stays still.
                    AnimatedContent(
                        targetState = value,
                        transitionSpec = transitionSpec
                    ) { minutes ->
                        Text(text = minutes.toString())
                    }

                    Text(
                        text = stringResource(id = R.string.waiting_time_formatted_minute, ""),
                        style = MaterialTheme.typography.bodyActionable.copy(
                            color = MaterialTheme.colors.title
                        )
                    )
                }
            }
        }

        Spacer(modifier = Modifier.size(12.dp))

        TimeControlButton(
            iconRes = R.drawable.ic_minus_simple,
            enabled = canDecrease,
            isMinus = true,
            color = color
        ) {
            // With value 5 and step 5, this reports 0, which makes the outer AnimatedContent
            // switch to the "without stop" text.
            onChanged(value - step)
        }
    }
}


@Composable
private fun TimeControlButton(
    iconRes: Int,
    enabled: Boolean,
    isMinus: Boolean,
    color: Color,
    onClick: () -> Unit
) {

    // While enabled, the minus icon takes the caller's color and the plus icon the theme primary.
    // Either one turns buttonDisable when disabled.
    val tint = when {
        enabled && isMinus -> color
        enabled -> MaterialTheme.colors.primary
        else -> MaterialTheme.colors.buttonDisable
    }

    // clip comes before clickable so the touch ripple stays inside the circle. A disabled button
    // gets no clickable at all and ignores taps.
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .then(
                if (enabled) Modifier.clickable(onClick = onClick)
                else Modifier
            ),
        colorFilter = ColorFilter.tint(tint)
    )
}

@Composable
fun createTransitionSpec(): AnimatedContentTransitionScope<*>.() -> ContentTransform {
    // remember keeps one lambda instance across recompositions instead of handing AnimatedContent
    // a new spec each time.
    return remember<AnimatedContentTransitionScope<*>.() -> ContentTransform> {
        { waitingTimeTransform() }
    }
}

/**
 * For minutes, going from 5 to 10 slides down and from 10 to 5 slides up. For the Boolean, going
 * to true (value 0) slides up. Casting initialState to Int assumes both states share a type, which
 * holds in the inner block.
 */
fun AnimatedContentTransitionScope<*>.waitingTimeTransform(): ContentTransform {
    // Slides down when leaving "without stop" or when the value grows, up otherwise
    val slidesDown = when (val target = targetState) {
        is Boolean -> !target
        is Int -> target > (initialState as Int)
        else -> false
    }
    return if (slidesDown) {
        (fadeIn(tween(durationMillis = 180), initialAlpha = 0.2f) + slideDownEnter(tween(durationMillis = 200))) with
            (fadeOut(tween(durationMillis = 180), targetAlpha = 0.2f) + slideDown(tween(durationMillis = 200)))
    } else {
        (fadeIn(tween(durationMillis = 180, delayMillis = 90), initialAlpha = 0.2f) + slideUpEnter()) with
            (fadeOut(tween(durationMillis = 90), targetAlpha = 0.2f) + slideUpExit())
    }
}
