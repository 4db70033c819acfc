/*
 * Draws a shimmer placeholder for a detail item while its data loads: a fixed 76dp full-width row
 * holding a circular 32dp shimmer followed by two stacked text-line bars. The caller's modifier is
 * applied first, so the width, height and padding set here are chained after it.
 */
package app.settings.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import n3.CalbevanShimmerAnimation
import app.shapes.CalbevanTheme

@Composable
fun NewPreviewDetailItemLoadingContent(modifier: Modifier = Modifier) {
    // spacedBy spaces every child, so it also puts a p32 gap before the trailing Spacer.
    Row(
        modifier
            .fillMaxWidth()
            .height(76.dp)
            .padding(horizontal = CalbevanTheme.paddings.p16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p32)
    ) {
        CalbevanShimmerAnimation(
            modifier = Modifier
                .size(32.dp)
                .clip(CalbevanTheme.shapes.circle)
        )
        // The column's height is two 8dp bars plus one p16 gap, and the row centers it vertically
        // within its 76dp height.
        Column(
            verticalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p16),
            horizontalAlignment = Alignment.Start
        ) {
            CalbevanShimmerAnimation(
                modifier = Modifier
                    .width(80.dp)
                    .height(8.dp)
                    .clip(CalbevanTheme.shapes.r2)
            )
            CalbevanShimmerAnimation(
                modifier = Modifier
                    .width(112.dp)
                    .height(8.dp)
                    .clip(CalbevanTheme.shapes.r2)
            )
        }
        // Absorbs the remaining width so the shimmers stay at the start.
        Spacer(Modifier.weight(1f))
    }
}
