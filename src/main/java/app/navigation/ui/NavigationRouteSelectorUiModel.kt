package app.navigation.ui

import duration.DurationFormatStable

/**
 * One selector row; geometry is copied unchanged from the route.
 */
data class NavigationRouteSelectorUiModel(
    val geometry: String,
    val isSelected: Boolean,
    val duration: DurationFormatStable,
    val distance: DistanceUiModel,
)
