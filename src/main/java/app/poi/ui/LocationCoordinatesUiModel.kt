/*
 * Wraps the already formatted coordinate text for a location.
 */
package app.poi.ui

data class LocationCoordinatesUiModel(
    val location: String,
)
