/*
 * Wraps one on/off flag in a stable model for Compose.
 */
package app.ride.ui

import androidx.compose.runtime.Stable

@Stable
data class FeatureConfigUiModel(
    val isEnable: Boolean,
)
