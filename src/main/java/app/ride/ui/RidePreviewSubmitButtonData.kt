package app.ride.ui

import androidx.compose.runtime.Stable

/**
 * Defaults give an enabled, idle button, so only the title is required.
 */
@Stable
data class RidePreviewSubmitButtonData(
    val title: String,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
)
