package ridepreviewscreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * A wrapper object to hold composables used in the preview function.
 */
object RidePreviewComposables {
    internal val lambda1: @Composable () -> Unit = { BorderedBoxPreview() }
    internal val lambda2: @Composable () -> Unit = { CategoriesScreenPreview() }
    /**
     * Needs a ColumnScope receiver, because ThemedColumnPreview's invoke is a ColumnScope
     * extension.
     */
    internal val lambda3: @Composable ColumnScope.() -> Unit = { ThemedColumnPreview() }
}
