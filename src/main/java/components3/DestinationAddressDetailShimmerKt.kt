/*
 * Draws a two-bar loading placeholder in a column: a 150 by 20 dp bar above a 300 by 16 dp bar, 8
 * dp apart, each clipped to AppTheme.shapes.r12.
 */
package components3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import shimmer.MapsiShimmerAnimation
import app.shapes.CalbevanTheme as AppTheme

@Composable
fun DestinationAddressDetailShimmer(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier sizes only the outer column, while each bar keeps its own fixed
        // size, and clip is applied after the size.
        MapsiShimmerAnimation(
            modifier = Modifier
                .width(150.dp)
                .height(20.dp)
                .clip(shape = AppTheme.shapes.r12)
        )
        Spacer(modifier = Modifier.height(8.dp))
        MapsiShimmerAnimation(
            modifier = Modifier
                .width(300.dp)
                .height(16.dp)
                .clip(shape = AppTheme.shapes.r12)
        )
    }
}
