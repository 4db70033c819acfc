package app.ride.ui

import androidx.compose.runtime.Stable
import ru.d_2

/**
 * Single- and multi-destination rides keep separate feature settings, so one feature can differ
 * between them.
 */
@Stable
data class TorvaVexServiceFeaturesConfigUiModel(
    val singleDestination: d_2<String, FeatureConfigUiModel>,
    val multiDestination: d_2<String, FeatureConfigUiModel>,
)
