/*
 * Shows a loading placeholder for price-share content: two thin shimmer bars stacked in a
 * fixed-width column and aligned to the start edge. Both bars share the background color,
 * light-gray highlight and small shape from the current MaterialTheme, so they follow theme
 * changes.
 */
package ridepreview.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.lightGray
import unnamed.Shimmer

@Composable
fun PriceShareShimmer(
    modifier: Modifier = Modifier,
) {
    // The column is 104dp wide, so the 74dp and 92dp bars both fit inside it.
    Column(modifier = modifier.width(104.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {

        // The first bar is shorter than the second (74dp versus 92dp).
        Shimmer(
            width = 74.dp,
            height = 8.dp,
            backgroundColor = MaterialTheme.colors.background,
            highlight = MaterialTheme.colors.lightGray,
            shape = MaterialTheme.shapes.small
        )

        // This square spacer puts a 16dp vertical gap between the two 8dp bars.
        Spacer(modifier = Modifier.size(16.dp))

        Shimmer(
            width = 92.dp,
            height = 8.dp,
            backgroundColor = MaterialTheme.colors.background,
            highlight = MaterialTheme.colors.lightGray,
            shape = MaterialTheme.shapes.small
        )
    }
}
