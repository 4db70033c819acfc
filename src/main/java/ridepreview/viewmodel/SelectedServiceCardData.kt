/*
 * Wraps one RidePreviewServiceConfigUiModel in a data class, so instances compare by that value.
 */
package ridepreview.viewmodel

import androidx.compose.runtime.internal.StabilityInferred

import ridepreview.RidePreviewServiceConfigUiModel

@StabilityInferred(parameters = 1)
data class SelectedServiceCardData(
    val serviceConfig: RidePreviewServiceConfigUiModel
)
