/*
 * Draws a pill-shaped, tappable chip with a fixed favourite icon, the given title and a trailing
 * chevron, all styled from GalrotixTheme. Taps anywhere on the pill go to onClick, while onDisplay
 * is handed to LaunchOnce instead of being called during composition.
 */
package ui.finding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import compose.extension.LaunchOnce
import taxi.tap30.passenger.R

@Composable
fun FavoriteSuggestionFab(
    title: String,
    onDisplay: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wrapping onDisplay in LaunchOnce keeps it out of the composable body, so recompositions do
    // not invoke it directly.
    LaunchOnce {
        onDisplay()
    }

    // IntrinsicSize.Max sizes the box to its content's widest intrinsic width, so the chip hugs
    // icon, title and chevron. If the caller's modifier forces a wider box, TopEnd pins the pill
    // to the right edge.
    Box(
        modifier = modifier.width(IntrinsicSize.Max),
        contentAlignment = Alignment.TopEnd,
    ) {
        // Modifier order matters here. The shadow comes before the clip so it is drawn outside the
        // pill. The clip comes before background and clickable, which keeps the fill and the
        // ripple inside the pill shape. Padding is applied last, so it sits inside the clickable
        // area and the whole pill, padding included, responds to taps.
        Row(
            modifier = Modifier
                .height(40.dp)
                .shadow(
                    elevation = GalrotixTheme.elevations.elevation4,
                    shape = GalrotixTheme.shapes.pill
                )
                .clip(GalrotixTheme.shapes.pill)
                .background(GalrotixTheme.colors.surface.primary)
                .clickable(
                    onClick = onClick
                )
                .padding(GalrotixTheme.paddings.padding8),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both images pass a null contentDescription, so accessibility services announce only
            // the title text.
            Image(
                painter = painterResource(R.drawable.favour),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding8),
                style = GalrotixTheme.typography.body.small
            )
            // No size modifier is set, so the chevron uses the vector's intrinsic size, tinted to
            // the primary content colour.
            Image(
                painter = rememberVectorPainter(GalrotixTheme.icons.outlined.chevronRight),
                contentDescription = null,
                colorFilter = ColorFilter.tint(GalrotixTheme.colors.content.primary)
            )
        }
    }
}
