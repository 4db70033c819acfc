package ridepreviewscreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme2.GalrotixTheme

/**
 * This object encapsulates the logic for the themed column preview.
 * The composable is applied to the ColumnScope.
 */
object ThemedColumnPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        // Wraps the categories preview in GalrotixTheme; the ColumnScope receiver itself goes unused.
        GalrotixTheme(content = RidePreviewComposables.lambda2)
    }
}
