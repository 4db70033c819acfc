package app.ride.ui

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableMap

/**
 * Single- and multi-destination rides keep separate feature settings, so one feature can differ
 * between them.
 */
@Stable
data class RidePreviewServiceFeaturesConfigUiModel(
    val singleDestination: ImmutableMap<String, FeatureConfigUiModel>,
    val multiDestination: ImmutableMap<String, FeatureConfigUiModel>,
)
