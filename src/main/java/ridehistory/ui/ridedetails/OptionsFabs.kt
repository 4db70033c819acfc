/*
 * Draws a pill-shaped action bar for ride details with a repeat-ride action and, only when
 * showReturnRide is true, a divider and a return-ride action. OptionsFabs builds the bar's
 * background, shadow and layout. OptionsFabItem draws each icon-and-label pair and passes taps to
 * the caller's lambda. No state is kept here, so what shows and what a tap does come only from the
 * parameters.
 */
package ridehistory.ui.ridedetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme as AppTheme2
import taxi.tap30.passenger.feature.ridehistory.R

@Composable
fun OptionsFabs(
    showReturnRide: Boolean,
    onRepeatRideClick: () -> Unit,
    onReturnRideClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order sets the geometry. The gradient and outer padding span the full width, and
    // height(52.dp) then applies inside that padding, so the bar stands 16 + 52 + 24 = 92dp tall.
    // The shadow and primary surface come after the padding, so they cover only the 52dp pill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme2.colors.surfaceGradient.bottomShadow)
            .padding(horizontal = AppTheme2.paddings.padding40)
            .padding(
                top = AppTheme2.paddings.padding16,
                bottom = AppTheme2.paddings.padding24,
            )
            .height(52.dp)
            .shadow(
                elevation = AppTheme2.elevations.elevation4,
                shape = AppTheme2.shapes.pill,
            )
            .background(AppTheme2.colors.surface.primary)
            .padding(horizontal = AppTheme2.paddings.padding16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OptionsFabItem(
            painter = painterResource(R.drawable.ic_arrow_capsule_path),
            label = stringResource(R.string.repeat_ride),
            onClick = onRepeatRideClick,
        )

        // When this is false, only the repeat item appears, and Arrangement.Start keeps it at the
        // left edge.
        if (showReturnRide) {
            // The weighted Box takes all width not used by the two items, which pushes the return
            // item to the far end. The divider is centered in that gap.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // fillMaxHeight fills the row's 52dp inner height, and the 14dp vertical padding
                // on each side leaves a 24dp line.
                Spacer(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(vertical = AppTheme2.paddings.padding14)
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(AppTheme2.colors.surface.tertiary),
                )
            }

            OptionsFabItem(
                painter = painterResource(R.drawable.ic_arrow_return),
                label = stringResource(R.string.return_ride),
                onClick = onReturnRideClick,
            )
        }
    }
}

@Composable
fun OptionsFabItem(
    painter: Painter,
    label: String,
    onClick: () -> Unit,
) {
    // The modifier sits on the whole Row, so taps on the icon or the label both call onClick.
    Row(
        modifier = Modifier.clickableWithNoRipple(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description is null because the label beside the icon already names the action. The
        // tint recolors the drawable to the primary content color.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(
                start = AppTheme2.paddings.padding12,
                end = AppTheme2.paddings.padding8,
            )
                .size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme2.colors.content.primary),
        )
        // Long labels stay on one line and end in an ellipsis instead of wrapping and breaking the
        // fixed 52dp height.
        Text(
            text = label,
            modifier = Modifier.padding(end = AppTheme2.paddings.padding12),
            color = AppTheme2.colors.content.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme2.typography.body.small,
        )
    }
}
