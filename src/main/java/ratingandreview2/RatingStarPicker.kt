/*
 * Draws a row of five tappable stars that shows a rating and reports which star the user taps. It
 * keeps no state of its own: a tap only calls onScoreSelected, and the stars change only when the
 * caller passes the new value back in as rating.
 */
package ratingandreview2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import app.resources.compose.painterResource
import app.compose.layout.WithLtr
import app.bellaza.icons.BellazaIcons as Drawables
import app.shapes.CalbevanTheme as AppTheme

@Composable
fun RatingStarPicker(
    rating: Int,
    modifier: Modifier = Modifier,
    onScoreSelected: (Int) -> Unit,
) = WithLtr {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The star at index i is filled and tinted when i < rating, so rating 3 fills indexes 0 to
        // 2. A rating of 0 or less leaves every star empty, and anything above 5 fills all five. A
        // tap reports index + 1, so scores run from 1 to 5.
        repeat(5) { index ->
            val icon = painterResource(
                if (index < rating) Drawables.ic_bellaza_star_full else Drawables.ic_bellaza_star_empty
            )
            // clickable comes after clip and before padding, so the tap area is the clipped shape
            // including the padding around the star, not just the icon. indication = null means a
            // tap shows no ripple.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .clip(AppTheme.shapes.r8)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onScoreSelected(index + 1) }
                    .padding(AppTheme.paddings.p8)
                    .size(AppTheme.paddings.p32),
                colorFilter = ColorFilter.tint(
                    color = if (index < rating) {
                        AppTheme.colors.surface.warning
                    } else {
                        AppTheme.colors.surface.tertiary
                    }
                )
            )
        }
    }
}
