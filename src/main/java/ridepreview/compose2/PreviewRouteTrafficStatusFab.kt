/*
 * Draws a floating badge that shows an estimated-minutes label next to a clock icon, both tinted
 * with the given color, with a pointer image at its bottom corner. The layout direction is forced
 * to right-to-left, so end alignment and start/end padding are mirrored whatever the device locale
 * is. The badge and the pointer are layered in one Box, and zIndex puts the pointer on top of the
 * badge.
 */
package ridepreview.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme2.GalrotixTheme as AppTheme2
import compose.extension.localized
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
internal fun PreviewRouteTrafficStatusFab(
    minutes: Int,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Under Rtl, BottomEnd resolves to the bottom-left corner, and Arrangement.Start places the
    // icon at the right with the text to its left.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.BottomEnd,
        ) {
            // The badge's bottom edge sits 18dp (10 + 8 padding) above the box bottom, while the
            // pointer's bottom sits 10dp above it (8 padding plus the 2dp upward offset), so the
            // pointer hangs in the gap under the badge. It uses the same surface color as the
            // badge background.
            Image(
                painter = painterResource(R.drawable.ic_traffic_status_pointer_indicator),
                modifier = Modifier
                    .zIndex(1f)
                    .padding(8.dp)
                    .width(14.dp)
                    .offset(y = (-2).dp),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme2.colors.surface.primary),
            )

            // Modifier order matters here: the outer padding leaves room for the 8dp shadow, clip
            // comes after shadow so the shadow is not cut off, and the last padding insets the
            // content inside the filled shape. Under Rtl, start = 4dp is the right side, next to
            // the icon.
            Row(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .padding(8.dp)
                    .shadow(
                        elevation = 8.dp,
                        shape = AppTheme2.shapes.round16,
                    )
                    .clip(AppTheme2.shapes.round16)
                    .background(AppTheme2.colors.surface.primary)
                    .padding(start = 4.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = rememberVectorPainter(AppTheme2.icons.filled.time2),
                    contentDescription = null,
                    tint = color,
                )
                HaminSpacer(SpacerSize.Type4)
                // The minutes value goes through localized() before it is put into the eta_minutes
                // string.
                Text(
                    text = stringResource(
                        id = R.string.eta_minutes,
                        minutes.localized()
                    ),
                    style = AppTheme2.typography.label.xSmall,
                    color = color,
                )
            }
        }
    }
}
