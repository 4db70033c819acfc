package app.ride.ui

import androidx.compose.runtime.Stable

/**
 * Nothing ties rewardId to isEnabled or isApplied; each is set independently.
 */
@Stable
data class RidePreviewSurpriseElement(
    val isEnabled: Boolean,
    val rewardId: String?,
    val isApplied: Boolean,
)
