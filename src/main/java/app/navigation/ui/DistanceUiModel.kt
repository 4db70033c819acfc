/*
 * Holds one distance as both whole meters and fractional kilometers for display.
 */
package app.navigation.ui

data class DistanceUiModel(
    val meters: Int,
    val kilometers: Float
)
