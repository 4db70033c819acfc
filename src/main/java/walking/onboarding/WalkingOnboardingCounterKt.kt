/*
 * Draws a page indicator with one bar per page. The bar at index is wider and takes the secondary
 * color, while the other bars stay small and use the border color. Both width and color go through
 * animate, so a change of index transitions smoothly instead of jumping.
 */
package walking.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import app.designsystem.extension.animate
import app.theme2.GalrotixTheme

import passenger.feature.walking.R

@Composable
fun WalkingOnboardingCounter(
    index: Int,
    count: Int,
    modifier: Modifier = Modifier,
) {
    // A count of zero draws an empty row, and an index outside 0 until count leaves every bar
    // inactive.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        (0 until count).map { number ->
            val size = animate(targetValue = if (index == number) 20.dp else 8.dp)
            val color = animate(targetValue = if (index == number) colorResource(id = R.color.colorSecondary) else GalrotixTheme.colors.border.primary)
            // Bars are 8dp tall with a 4dp corner radius, so inactive 8dp bars render as circles
            // and the 20dp active bar as a pill. The 4dp padding spaces the bars apart.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color)
                    .width(size)
                    .height(8.dp)
            )
        }
    }
}
