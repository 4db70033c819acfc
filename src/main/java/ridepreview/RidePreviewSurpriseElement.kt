/*
 * Holds the surprise option's state: whether it is enabled and applied, plus an optional reward
 * id.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class RidePreviewSurpriseElement(
    val isEnabled: Boolean,
    val rewardId: String?,
    val isApplied: Boolean
)
