/*
 * Fills the space behind the home bottom sheets, below the status bar, and pins the location and
 * attribution bar to its bottom edge.
 */
package components3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun HomeBottomSheetsBackContent(modifier: Modifier = Modifier) {
    // Status bar insets are applied before filling the size, so the bar's bottom edge never
    // reaches up under the status bar.
    Box(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The bar fills the full width, so its BottomCenter alignment only sets the vertical
        // position; the box's TopStart default has no effect on it.
        HomeBottomSheetBackContentBottomBar(modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth())
    }
}
