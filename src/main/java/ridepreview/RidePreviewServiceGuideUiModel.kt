/*
 * Guide content for a service: title, rules and an insurance note.
 */
package ridepreview

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList as c_2

/**
 * The insurance note defaults to null when not given.
 */
@Stable
data class RidePreviewServiceGuideUiModel(
    val title: String, val rules: c_2<String>, val insuranceNote: String? = null
)
