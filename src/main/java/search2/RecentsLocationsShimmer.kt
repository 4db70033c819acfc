/*
 * Draws a loading placeholder for a list of recent locations. RecentsLocationsShimmer stacks two
 * RecentItemShimmer rows, and each row lays out SearchResultShimmerLoading shapes sized with
 * GalrotixTheme paddings and shapes. No state is held; the shapes are fixed.
 */
package search2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selectlocation.MapSheetHeight
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import ridepreview.search.SearchResultShimmerLoading

@Composable
fun RecentItemShimmer(modifier: Modifier = Modifier){
    // Each row's height is MapSheetHeight.RideRequestSheet.height, and its horizontal padding is
    // the theme's padding16.
    Row(
        modifier = modifier
            .height(height = MapSheetHeight.RideRequestSheet.height)
            .fillMaxWidth()
            .padding(horizontal = GalrotixTheme.paddings.padding16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
          // A 32 by 32 dp circle is followed by a 16 dp gap and an 80 by 8 dp rounded bar.
          SearchResultShimmerLoading(
              width = 32.dp,
              height = 32.dp,
              shape = GalrotixTheme.shapes.circle
          )
        Spacer(modifier = Modifier.size(16.dp))
        SearchResultShimmerLoading(
            width = 80.dp,
            height = 8.dp,
            shape = GalrotixTheme.shapes.round2
        )

    }

}
@Composable
fun RecentsLocationsShimmer(modifier: Modifier = Modifier){
    Column(
       modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier applies only to the Column, so both rows use their own default
        // modifier.
        repeat(2){
            RecentItemShimmer()
        }

    }

}

/**
 * Renders the placeholder list inside PassengerPreviewTheme.
 */
@Composable
fun RecentsLocationsShimmerPreview() = PassengerPreviewTheme {
    RecentsLocationsShimmer()
}
