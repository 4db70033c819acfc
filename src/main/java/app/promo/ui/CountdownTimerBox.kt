/*
 * Shows a countdown as a pill of animated number groups. CountdownTimer gets a view model built
 * from the starting remaining time and reads its state's remaining milliseconds. It splits that
 * value into zero-padded hours, minutes and seconds, and gives the whole row one spoken
 * description. AnimatedCountdownTimer lays the three groups out with faded separators. Each
 * FlipDigit animates whenever its text changes.
 */
package app.promo.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import promotion.CountdownViewModel
import taxi.tap30.passenger.feature.superapp.R
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme

@Composable
fun CountdownTimer(remainingTime: Long, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The key includes remainingTime, so a different starting value gets its own view model
    // instance instead of reusing one built with an earlier parameter.
    val viewModel: CountdownViewModel =
        koinViewModel(key = "CountdownViewModel_$remainingTime", parameters = { parametersOf(remainingTime) })
    val uiState = viewModel.state()

    // Integer division drops any partial second, so 5,025,999 ms becomes 5025 s.
    val totalSeconds = (uiState.value.remainingTime / 1000).toInt()
    // For 5025 s: hours 5025/3600=1 gives "01", minutes (5025%3600)/60=1425/60=23 gives "23", and
    // seconds 5025%60 gives "45". %02d only pads, so 100 or more hours prints three digits.
    val hours = "%02d".format(totalSeconds / 3600)
    val minutes = "%02d".format((totalSeconds % 3600) / 60)
    val seconds = "%02d".format(totalSeconds % 60)

    // Screen readers get a single description of hours and minutes instead of the separate digits
    val timeDescription = remember(hours, minutes) {
        context.getString(R.string.remaining_time, hours, minutes)
    }

    AnimatedCountdownTimer(
        hours = hours,
        minutes = minutes,
        seconds = seconds,
        modifier.clearAndSetSemantics {
            contentDescription = timeDescription
        },
    )
}

@Composable
fun AnimatedCountdownTimer(
    hours: String,
    minutes: String,
    seconds: String,
    modifier: Modifier,
) {
    // Clipping comes before background so the tint fills only the pill shape. Padding comes after
    // it, so the spacing sits inside the tinted area.
    Row(
        modifier = modifier
            .height(34.dp)
            .clip(shape = GalrotixTheme.shapes.pill)
            .background(GalrotixTheme.colors.surface.primary.copy(alpha = 0.4f))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val numberColor = GalrotixTheme.colors.content.primary
        // Children follow layout direction from the start edge: seconds first, then minutes, then
        // hours.
        FlipDigit(
            digit = seconds,
            color = numberColor,
        )

        // The separator uses the number color at 48% alpha, so it reads weaker than the digits.
        Text(
            text = " : ",
            color = GalrotixTheme.colors.content.primary.copy(alpha = 0.48f),
            style = GalrotixTheme.typography.label.xSmall
        )

        FlipDigit(
            digit = minutes,
            color = numberColor,
        )

        Text(
            text = " : ",
            color = GalrotixTheme.colors.content.primary.copy(alpha = 0.48f),
            style = GalrotixTheme.typography.label.xSmall
        )

        FlipDigit(
            digit = hours,
            color = numberColor,
        )
    }
}

/**
 * The whole string is the animated state, so a change such as "09" to "10" moves both characters
 * together.
 */
@Composable
fun FlipDigit(
    digit: String,
    color: androidx.compose.ui.graphics.Color,
) {
    Box(contentAlignment = Alignment.Center) {
        // Each slide offset is half the content height. SizeTransform with clip = false lets the
        // scaling, sliding text draw outside the box during the transition.
        AnimatedContent(
            targetState = digit,
            transitionSpec = {
                // The new digit comes in from below while the old one leaves upwards
                ((slideInVertically(
                    initialOffsetY = { it / 2 },
                ) + scaleIn(initialScale = 0.5f) + fadeIn(initialAlpha = 0f)) togetherWith
                        (slideOutVertically(
                            targetOffsetY = { -(it / 2) },
                        ) + scaleOut(targetScale = 0.5f) + fadeOut(targetAlpha = 0f)))
                    .using(SizeTransform(clip = false))
            },
            label = "FlipDigit"
        ) { d ->
            Text(
                text = d,
                color = color,
                style = GalrotixTheme.typography.label.xSmall
            )
        }
    }
}

/**
 * Renders the row with fixed strings and no view model, matching the 5025 s example.
 */
@Preview(showBackground = true)
@Composable
fun CountdownTimerPreview() {
    PassengerPreviewTheme {
        AnimatedCountdownTimer(
            hours = "01",
            minutes = "23",
            seconds = "45",
            modifier = Modifier,
        )
    }
}
