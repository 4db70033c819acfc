/*
 * Renders a bid's accept button whose background fill shrinks linearly from the share of the bid's
 * time window still left down to zero, and calls onExpired once when that window is spent. The
 * starting level and the remaining time are computed once per start time and duration, then
 * animated. The animated value is read both by a LaunchedEffect that detects expiry and by
 * drawBehind, which paints the track and the filled part. Button type, size and colors come from
 * intercityBidAcceptButtonAppearance, chosen by card style.
 */
package intercity.bidding.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.conversionoffer.ui.Pill.PillData
import intercity.bidding.ui.CardKind as BidCardStyle
import app.conversionoffer.ui.ProgressiveButton
import app.theme2.GalrotixTheme
import app.text3.ColorPalette
import app.ui.view.autoStartAnimateFloatAsState
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.findingdriver.R

@Composable
internal fun IntercityBidAcceptButton(
    style: BidCardStyle,
    acceptButtonState: ButtonState,
    startTimeMill: Long,
    duration: Long,
    onAcceptClick: () -> Unit,
    onExpired: () -> Unit,
    modifier: Modifier = Modifier
) {
    val appearance = intercityBidAcceptButtonAppearance(style = style)
    val progressAmount = remember(startTimeMill, duration) {
        val now = TimeEpoch.now().value
        // Milliseconds left in the window, clamped to zero once it has passed; for example, start
        // 1000, duration 10000 and now 4000 give 7000.
        val dur = (startTimeMill + duration - now).coerceAtLeast(0L).toInt()
        // Fraction of the window still left: with the same numbers, 1 - 3000/10000 = 0.7. If now
        // is before the start, the ratio is clamped to 0, so the fill starts full.
        val currentProgress =
            1 - ((now - startTimeMill) / duration.toFloat()).coerceAtLeast(0f)
        BidAcceptButtonProgress(
            currentProgress = currentProgress,
            targetProgress = 0f,
            duration = dur
        )
    }
    val progress = autoStartAnimateFloatAsState(
        from = progressAmount.currentProgress,
        to = progressAmount.targetProgress,
        animationSpec = tween(
            durationMillis = progressAmount.duration,
            easing = LinearEasing
        )
    )
    // Keyed like progressAmount, so a new time window resets the flag and onExpired can fire again
    // for it.
    var timeExpiredTriggered by remember(startTimeMill, duration) {
        mutableStateOf(false)
    }
    // Keyed on the animated value, so the check reruns on each new frame value as the fill falls.
    LaunchedEffect(key1 = progressAmount.duration, key2 = progress.value) {
        if (timeExpiredTriggered) return@LaunchedEffect
        // Expire once the remaining progress has (almost) run out.
        if (
            progressAmount.duration <= 0 ||
            progress.value < 0.006f
        ) {
            // Set before calling onExpired, so later progress changes in the same window return
            // early instead of firing again.
            timeExpiredTriggered = true
            onExpired()
        }
    }
    ProgressiveButton(
        type = appearance.buttonType,
        modifier = modifier
            .clip(GalrotixTheme.shapes.pill)
            .drawBehind {
                // The track covers the whole clipped pill, and the progress rectangle is drawn
                // over it at progress times the width, for example 0.7 of the width.
                drawRect(color = appearance.trackColor, topLeft = Offset.Zero, size = size)
                if (progress.value > 0f) {
                    drawRoundRect(
                        color = appearance.progressColor,
                        topLeft = Offset.Zero,
                        size = Size(size.width * progress.value, size.height)
                    )
                }
            },
        size = appearance.size,
        buttonContent = PillData(title = stringResource(R.string.intercity_bid_accept)),
        color = appearance.contentColor,
        onClick = onAcceptClick,
        state = acceptButtonState
    )
}

@Composable
fun intercityBidAcceptButtonAppearance(style: BidCardStyle): IntercityBidAcceptButtonAppearance = when (style) {
    BidCardStyle.Proposal -> {
        IntercityBidAcceptButtonAppearance(
            buttonType = ButtonType.Primary,
            size = ImageSize.Large,
            trackColor = Color.Gray,
            progressColor = GalrotixTheme.colors.surface.inversePrimary,
            contentColor = GalrotixTheme.colors.content.onInverse
        )
    }
    BidCardStyle.Card -> {
        IntercityBidAcceptButtonAppearance(
            size = ImageSize.Small,
            buttonType = ButtonType.Ghost,
            trackColor = GalrotixTheme.colors.surface.tertiary,
            progressColor = ColorPalette.gray200,
            contentColor = GalrotixTheme.colors.content.primary
        )
    }
}
