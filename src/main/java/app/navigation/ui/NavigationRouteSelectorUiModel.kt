/*
 * Describes one selectable route option with its geometry, duration, distance and selection flag.
 */
package app.navigation.ui

import duration.DurationUiModel

data class NavigationRouteSelectorUiModel(
    val geometry: String,
    val isSelected: Boolean,
    val duration: DurationUiModel,
    val distance: DistanceUiModel,
)
