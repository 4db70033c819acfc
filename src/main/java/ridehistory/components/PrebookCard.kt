/*
 * Renders a card for an upcoming prebooked ride. A left strip shows a swinging clock over a
 * container image. A right column stacks a status badge beside the route, the ride's date and
 * time, a divider, an optional countdown strip and a cancel action. PrebookCard reads the fields
 * of PrebookCardUiModel and passes each to a private section composable. The only animated state
 * is the infinite rotation inside AnimatedClockInContainer, and cancel clicks leave through
 * onCancelClick.
 */
package ridehistory.components

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.android.ext.toJalaliShortDateExpression
import app.android.ext.toJalaliTimeExpression
import app.designsystem.extension.advancedShadow
import app.ride.uimodel.PrebookCardUiModel
import app.architecture.StringResource
import app.text3.ColorPalette.white
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.core.R

@Composable
fun AnimatedClockInContainer(
    modifier: Modifier = Modifier
) {
    val infiniteTransition = rememberInfiniteTransition(label = "clock")

    // The angle moves from -10 to 10 degrees in 500 ms and Reverse plays it back, so one full
    // swing (-10 → 10 → -10) takes 1000 ms. EaseInOut slows the swing at each end.
    val rotationAngle by infiniteTransition.animateFloat(
        initialValue = -10f,
        targetValue = 10f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = EaseInOut),
            repeatMode = RepeatMode.Reverse
        ),
        label = "rotation"
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize stretches the background to the Box without taking part in the Box's
        // measurement. The Box therefore gets its size from the caller's modifier, such as the
        // fillMaxHeight and 82 dp width set in PrebookCard.
        Image(
            painter = painterResource(R.drawable.prebook_card_container),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillHeight
        )
        // The 48 dp clock is pinned to the bottom centre and lifted 24 dp, so it sits over the
        // lower part of the container image.
        Image(
            painter = painterResource(R.drawable.prebook_card_clock),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 24.dp)
                .size(48.dp)
                .graphicsLayer {
                    // The angle is read inside the graphicsLayer block, so each animation frame
                    // only redraws this layer and does not recompose the whole Box.
                    rotationZ = rotationAngle
                }
                .align(Alignment.BottomCenter)
        )
    }
}

@Composable
fun PrebookCard(
    data: PrebookCardUiModel,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before the shadow and clip, so the 16 dp margin lies outside the rounded,
    // shadowed card.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .advancedShadow(alpha = 0.1f)
            .clip(GalrotixTheme.shapes.round16)
    ) {
        // IntrinsicSize.Min sets the row height to the tallest child's minimum intrinsic height.
        // The clock strip's fillMaxHeight then matches the text column instead of expanding
        // without bound.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AnimatedClockInContainer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(82.dp)
            )
            // weight(1f) gives the text column all the width left after the 82 dp clock strip.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderSection(data.route)
                // The raw Long from prebookTime is passed on. The preview builds it from
                // System.currentTimeMillis, so DateTimeSection receives epoch milliseconds.
                DateTimeSection(data.prebookTime.value)
                GalrotixDivider(
                    type = DividerType.Thin(false, false),
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
                // countdownText is nullable. When it is null, the strip and its 16 dp vertical
                // padding are left out, and the cancel text follows the divider directly.
                data.countdownText?.let { CountdownRow(it) }
                // Clipping before clickable keeps the press ripple inside the pill shape.
                Text(
                    text = stringResource(R.string.prebook_cancel_text),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clip(shape = GalrotixTheme.shapes.pill)
                        .clickable { onCancelClick.invoke() },
                    color = GalrotixTheme.colors.surface.negative,
                    style = GalrotixTheme.typography.body.small,
                )
            }
        }
    }
}

/**
 * The preview sets the ride one hour ahead (3,600,000 ms). It passes a non-null countdown, so the
 * optional strip is rendered.
 */
@Preview
@Composable
private fun PrebookCardPreview() {
    PassengerPreviewTheme {
        PrebookCard(
            data = PrebookCardUiModel(
                prebookTime = TimeEpoch(System.currentTimeMillis() + 3600000),
                route = StringResource.Resource(R.string.campaign_search_placeholder),
                countdownText = StringResource.Resource(R.string.campaign_search_placeholder)
            ),
            onCancelClick = {}
        )
    }
}

/**
 * The outer 16 dp vertical padding is applied before the background, so it forms transparent space
 * around the gradient band. The inner 16/4 dp padding insets the text within the band. Because no
 * start or end offsets are given, linearGradient runs from white to accentLight across the band
 * diagonally.
 */
@Composable
private fun CountdownRow(countdownText: StringResource) {
    // Countdown row
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        white,
                        GalrotixTheme.colors.surface.accentLight
                    )
                )
            )
            .padding(horizontal = 16.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = countdownText.value,
            style = GalrotixTheme.typography.label.xSmall
        )
    }
}

/**
 * The date and the time are formatted from the same millisecond value, so both parts always
 * describe the same moment. The date formatter also needs the Android context for its output,
 * while the time formatter does not.
 */
@Composable
private fun DateTimeSection(prebookTime: Long) {
    // Date and time row
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = toJalaliShortDateExpression(prebookTime, context),
            color = GalrotixTheme.colors.content.primary.copy(alpha = 0.75f),
            style = GalrotixTheme.typography.body.xSmall
        )
        // This 4 dp circular dot separates the date from the time, and spacedBy adds 8 dp on each
        // side of it.
        Box(
            modifier = Modifier
                .size(4.dp)
                .clip(shape = GalrotixTheme.shapes.circle)
                .background(GalrotixTheme.colors.surface.tertiary)
        )
        // The time is prefixed with a literal label written in code rather than taken from string
        // resources.
        Text(
            text = "ساعت ${toJalaliTimeExpression(prebookTime)}",
            color = GalrotixTheme.colors.content.primary.copy(alpha = 0.75f),
            style = GalrotixTheme.typography.body.xSmall,
        )
    }
}

@Composable
private fun HeaderSection(route: StringResource) {
    // Top alignment keeps the badge level with the first line of the route when a long route wraps
    // onto several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        StatusBadge()
        Text(
            text = route.value,
            style = GalrotixTheme.typography.label.small
        )
    }
}

@Composable
private fun StatusBadge() {
    // Modifier order matters here: clip, then background, then padding. This fills a pill shape
    // sized to the content plus 8 dp horizontally and 2 dp vertically.
    Box(
        modifier = Modifier
            .clip(GalrotixTheme.shapes.pill)
            .background(GalrotixTheme.colors.surface.accentLight)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 4 dp accent dot and the label share the accent content colour, so the badge
            // reads as one unit against the lighter accent surface.
            Box(
                modifier = Modifier
                    .size(4.dp)
                    .clip(shape = GalrotixTheme.shapes.circle)
                    .background(GalrotixTheme.colors.content.accent)
            )
            Text(
                text = stringResource(R.string.prebook_card_status),
                color = GalrotixTheme.colors.content.accent,
                style = GalrotixTheme.typography.label.xxSmall
            )
        }
    }
}
