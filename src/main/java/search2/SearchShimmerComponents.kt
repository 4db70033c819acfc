/*
 * Draws placeholder rows shown while search results load. SearchItemsShimmer puts a thin
 * border-colored divider above two SearchItemShimmer rows, each pairing a circular block with two
 * stacked rounded bars from SearchResultShimmerLoading.
 */
package search2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme
import ridepreview.search.SearchResultShimmerLoading

@Composable
public fun SearchItemsShimmer() {
    // The tag lets UI tests find the loading view.
    Column(modifier = Modifier.testTag("SEARCH_LOADING_VIEW")) {
        Divider(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            color = GalrotixTheme.colors.border.primary,
            thickness = 0.5.dp,
        )
        // The loading view always shows exactly two placeholder rows.
        for (index in 0 until 2) {
            SearchItemShimmer()
        }
    }
}

@Composable
public fun SearchItemShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(
            horizontal = GalrotixTheme.paddings.padding16,
            vertical = GalrotixTheme.paddings.padding24,
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SearchResultShimmerLoading(32.dp, 32.dp, GalrotixTheme.shapes.circle)
        Spacer(modifier = Modifier.width(32.dp))
        // The stacked bars total 8 + 16 + 8 = 32dp, matching the height of the 32dp circle beside
        // them.
        Column(verticalArrangement = Arrangement.Center) {
            SearchResultShimmerLoading(80.dp, 8.dp, GalrotixTheme.shapes.round2)
            Spacer(modifier = Modifier.height(16.dp))
            SearchResultShimmerLoading(112.dp, 8.dp, GalrotixTheme.shapes.round2)
        }
        // The weighted spacer takes any width left in the row, so the placeholders stay at its
        // start.
        Spacer(modifier = Modifier.weight(1f))
    }
}
