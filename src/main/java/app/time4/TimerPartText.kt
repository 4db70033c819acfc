/*
 * Shows a timer as a centred row of parts, built from a list of display items that timerTextState
 * produces from the duration, separator, unit and interval. TimerText turns Time items into
 * animated number parts and shows Negative and Splitter items as plain text. Each number part
 * animates on its own, so only a part whose value changes slides and fades.
 */
package app.time4

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import compose.extension.localized
import app.time4.TimeUnit2 as TimeUnit

@Composable
fun TimerText(
    modifier: Modifier = Modifier,
    duration: Long,
    separator: String = ":",
    textModifier: Modifier = Modifier,
    partModifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    partColor: Color = MaterialTheme.colors.onBackground,
    textColor: Color = MaterialTheme.colors.onBackground,
    unit: TimeUnit = TimeUnit.Minute,
    interval: Long = 1000L
) {
    // This scope belongs to the composition, so it is cancelled when TimerText leaves the screen,
    // along with any work timerTextState starts in it.
    val coroutineScope = rememberCoroutineScope()
    // Since remember has no keys, the state is built on the first composition only, and later
    // changes to duration, interval, separator or unit do not rebuild it.
    val items = remember {
        timerTextState(
            duration, coroutineScope, interval, separator, unit
        )
    }

    // The direction is fixed to left-to-right so that right-to-left locales do not reverse the
    // order of the parts and separators.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The row is rebuilt from whatever list items.value holds when it is read.
            items.value.forEach {
                // Time items use the part style and colour, while Negative and Splitter items
                // share textModifier and textColor.
                when (it) {
                    is DisplayItem.Time -> it.timeItem.TimerPartText(
                        textStyle,
                        partModifier,
                        partColor
                    )
                    is DisplayItem.Negative -> Text(
                            text = it.text,
                            modifier = textModifier,
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = textStyle,
                        )
                    is DisplayItem.Splitter -> Text(
                            text = it.text,
                            modifier = textModifier,
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = textStyle,
                        )
                }
            }
        }
    }
}

@AppSmallLightDarkPreview
@Composable
fun TimerTextPreview() {
    // The preview starts at 15 times TimeInterval.MINUTE.
    PassengerOldPreviewTheme(LocalNavigation) {
        TimerText(duration = 15 * TimeInterval.MINUTE)
    }
}


/**
 * The receiver Int is the value shown, and AnimatedContent runs a transition each time it changes.
 */
@ExperimentalAnimationApi
@Composable
private fun Int.TimerPartText(
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color,
    animationDuration: Int = 300,
) {
    // New value slides in from below while the old one slides out upwards, both fading
    val transitionSpec =
        remember(animationDuration) {
            // With the default 300 ms and a 40 px tall part, the new value starts 20 px lower and
            // the old one ends 20 px higher, both over 300 ms.
            fun AnimatedContentTransitionScope<Int>.(): ContentTransform {
                return slideInVertically(tween(animationDuration)) { h -> h / 2 } + fadeIn(tween(animationDuration)) with
                        slideOutVertically(tween(animationDuration)) { h -> -h / 2 } + fadeOut(tween(animationDuration))
            }
        }

    AnimatedContent(
        targetState = this,
        transitionSpec = transitionSpec
    ) {
        // The text uses the lambda value it, not this, so the outgoing part keeps showing the old
        // number while it animates out.
        Text(
            text = it.localized(),
            modifier = modifier,
            color = color,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}
