/*
 * Holds the submit button's title and state, which is enabled and not loading by default.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class RidePreviewSubmitButtonData(
    val title: String,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true
)
