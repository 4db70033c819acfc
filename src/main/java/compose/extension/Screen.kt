/*
 * Compose helpers that compare the current screen size against thresholds.
 */
package compose.extension

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * True only when both width and height strictly exceed the given size.
 */
@Composable
fun Configuration.isScreenBiggerThanSizeOf(size: DpSize): Boolean =
    (screenWidthDp.dp > size.width) && (screenHeightDp.dp > size.height)

@Composable
fun <T> setOnSmallestScreen(regular: T, smallest: T): T {
    // Heights under 650 dp pick the smallest variant, so 640 gives smallest.
    return if (LocalConfiguration.current.screenHeightDp < 650) smallest else regular
}
