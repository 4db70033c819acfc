package search2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * A single stored lambda, so every caller shares one instance.
 */
internal object ShimmerComposableSingletons {
    // Preview content that shows the recent locations shimmer.
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        RecentsLocationsShimmer()
    }
}
