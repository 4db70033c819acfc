/*
 * Maps navigation routes to selector UI models, one at a time or as an immutable list that keeps
 * input order.
 */
package app.navigation.ui

import duration.toDurationUiModel
import kotlinx.collections.immutable.toImmutableList
import app.navigation10.NavigationRoute

fun NavigationRoute.toSelectorUiModel() = NavigationRouteSelectorUiModel(
    geometry = geometry,
    isSelected = false,
    duration = duration.toDurationUiModel(),
    distance = distance.toDistanceUiModel()
)

fun List<NavigationRoute>.toNavigationRouteSelectorUiModel() = map { it.toSelectorUiModel() }.toImmutableList()
