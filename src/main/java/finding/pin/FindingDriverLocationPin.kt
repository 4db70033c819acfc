package finding.pin

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import findingdriver.ui.model.PinState

@Composable
fun FindingDriverLocationPin(
    pinState: PinState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read through .value during composition, so a change in lift recomposes both the button
    // padding and the shadow check.
    val baseBottomPadding = rememberFindingLocationPinBottomPadding(pinState.isFavoriteCandidate)
    // Layout is forced right-to-left whatever the device locale, so the Row's Start arrangement
    // places the icon rightmost and the chevron leftmost.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(modifier) {
            ButtonContent(
                pinState = pinState,
                onClick = onClick,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = baseBottomPadding.value.dp),
            )
            // The base shadow is only shown while the pin is lifted.
            if (baseBottomPadding.value > 0f) {
                // Pushed 8dp below the box's bottom edge so the shadow sits under the stem's tip
                // rather than overlapping it.
                BaseShadow(modifier = Modifier.offset(y = 8.dp).align(Alignment.BottomCenter))
            }
        }
    }
}

@Composable
private fun BaseShadow(modifier: Modifier = Modifier) {
    // Later children draw on top: the 4dp dot is centred over the 16dp translucent disk.
    Box(modifier = modifier) {
        Spacer(
            modifier = Modifier
                .align(Alignment.Center)
                .size(16.dp)
                .background(
                    color = GalrotixTheme.colors.surface.overlayLight,
                    shape = GalrotixTheme.shapes.circle,
                ),
        )
        Spacer(
            modifier = Modifier
                .align(Alignment.Center)
                .size(4.dp)
                .background(
                    color = GalrotixTheme.colors.content.primary,
                    shape = GalrotixTheme.shapes.circle,
                ),
        )
    }
}

@Composable
private fun ButtonContent(
    pinState: PinState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters: clip precedes clickable so the ripple stays inside the pill,
        // animateContentSize precedes clickable so width changes animate, and padding comes last
        // so it lies inside the touch area.
        Row(
            modifier = Modifier
                .clearAndSetSemantics {
                    // Replaces the semantics of the icon and text children, so screen readers
                    // announce only this single description.
                    contentDescription = pinState.getContentDescription(context)
                }
                .height(36.dp)
                .clip(GalrotixTheme.shapes.pill)
                .background(
                    color = pinState.color,
                    shape = GalrotixTheme.shapes.pill,
                )
                .animateContentSize()
                .clickable(onClick = onClick)
                .padding(horizontal = GalrotixTheme.paddings.padding8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            pinState.iconId?.let { iconId ->
                Image(
                    painter = painterResource(iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(color = GalrotixTheme.colors.content.onInverse),
                )
            }
            // With maxLines = 1, a long title stays on one line; the 36dp minimum width stops a
            // short one from shrinking narrower than the row height.
            Text(
                text = pinState.title,
                modifier = Modifier
                    .padding(
                        horizontal = GalrotixTheme.paddings.padding8,
                        vertical = GalrotixTheme.paddings.padding6,
                    )
                    .widthIn(min = 36.dp),
                color = GalrotixTheme.colors.content.onInverse,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = GalrotixTheme.typography.label.small,
            )
            if (pinState.isFavoriteCandidate) {
                Image(
                    painter = rememberVectorPainter(GalrotixTheme.icons.outlined.chevronRight),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(color = GalrotixTheme.colors.content.onInverse),
                )
            }
        }
        // The 3dp by 14dp stem in the pill's colour forms the pin's tail below the button.
        Spacer(
            modifier = Modifier
                .width(3.dp)
                .height(14.dp)
                .background(
                    color = pinState.color,
                    shape = GalrotixTheme.shapes.bottomCircle,
                ),
        )
    }
}
