/*
 * Holds feature settings for single-destination rides and, separately, for multi-destination
 * rides.
 */
package ridepreview

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableMap as d_2

@Stable
data class RidePreviewServiceFeaturesConfigUiModel(
    val singleDestination: d_2<String, FeatureConfigUiModel>,
    val multiDestination: d_2<String, FeatureConfigUiModel>,
)
