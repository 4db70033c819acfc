package app.ride.ui

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList as c_2

/**
 * insuranceNote defaults to null, so callers may leave it out when no note applies.
 */
@Stable
data class RidePreviewServiceGuideUiModel(
    val title: String,
    val rules: c_2<String>,
    val insuranceNote: String? = null
)
