/*
 * Wraps a single RidePreview as one Compose-stable value.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class RidePreviewData(
    val torvaVex: RidePreview,
)
