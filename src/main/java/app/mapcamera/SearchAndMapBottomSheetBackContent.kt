/*
 * Fills the given area with a box whose only child is the location-and-attribution bottom bar,
 * stretched to full width and pinned to the bottom center.
 */
package app.mapcamera

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun SearchAndMapBottomSheetBackContent(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        SearchAndMapBottomSheetBackContentBottomBar(
            Modifier.align(Alignment.BottomCenter)
                .fillMaxWidth()
        )
    }

}
