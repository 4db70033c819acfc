/*
 * Holds one flag telling whether a ride preview feature is enabled.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class FeatureConfigUiModel(
    val isEnable: Boolean
)
