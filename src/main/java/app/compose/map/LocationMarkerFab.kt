/*
 * Draws a map marker as a column with two slots: a GalrotixFab showing the text and optional
 * vector icon, and a small tinted drawable over a white pill dot. isSelected only swaps their
 * order, so the fab sits above the dot when selected and below it otherwise. Both slots always use
 * the same text, iconRes, tint, enabled and onClick.
 */
package app.compose.map

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import designsystem.components.ActionBarButton
import designsystem.components.GalrotixFab

@Composable
fun LocationMarkerFab(
    text: String,
    @DrawableRes iconRes: Int,
    tint: Color,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true
) {
    Column(
        modifier = modifier.padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When selected, the fab goes in the top slot and the dot in the bottom one.
        if (isSelected) {
            GalrotixFab(
                modifier = Modifier,
                icon = icon?.run {
                    // A null icon gives ActionBarButton.None; otherwise the vector is wrapped in a
                    // painter remembered at this point in the composition.
                    ActionBarButton.Icon(rememberVectorPainter(this))
                } ?: ActionBarButton.None,
                text = text,
                enabled = enabled,
                onClick = onClick,
            )
        } else {
            // The Spacer is 10dp, but its 2dp padding is applied before clip and background, so
            // the white pill is 6dp (10 − 2 × 2), centred inside the 10dp box.
            Box(contentAlignment = Alignment.TopStart) {
                Spacer(
                    modifier = Modifier
                        .size(10.dp)
                        .padding(2.dp)
                        .clip(shape = GalrotixTheme.shapes.pill)
                        .background(color = Color.White)
                )
                // Drawn after the Spacer, so the tinted 10dp icon sits on top of the white pill. A
                // null contentDescription marks it as decorative.
                Image(
                    painter = painterResource(id = iconRes),
                    modifier = Modifier.size(10.dp),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(tint)
                )
            }
        }
        // A fixed 4dp gap separates the two slots in either order.
        Spacer(modifier = Modifier.size(4.dp))
        // This mirrors the first slot, so the dot appears here only when selected.
        if (isSelected) {
            Box(contentAlignment = Alignment.TopStart) {
                Spacer(
                    modifier = Modifier
                        .size(10.dp)
                        .padding(2.dp)
                        .clip(shape = GalrotixTheme.shapes.pill)
                        .background(color = Color.White)
                )
                Image(
                    painter = painterResource(id = iconRes),
                    modifier = Modifier.size(10.dp),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(tint)
                )
            }
        } else {
            // When not selected, the fab drops below the dot, with the same icon fallback as
            // above.
            GalrotixFab(
                modifier = Modifier,
                icon = icon?.run {
                    ActionBarButton.Icon(rememberVectorPainter(this))
                } ?: ActionBarButton.None,
                text = text,
                enabled = enabled,
                onClick = onClick,
            )
        }
    }
}
