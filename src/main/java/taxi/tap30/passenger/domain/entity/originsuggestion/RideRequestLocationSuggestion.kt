/*
 * Pairs one suggested ride location's coordinates with its display title and icon category.
 */
package taxi.tap30.passenger.domain.entity.originsuggestion

import taxi.tap30.passenger.domain.entity.Coordinates

data class RideRequestLocationSuggestion(
    val location: Coordinates,
    val title: String,
    val iconType: LocationSuggestionIconType
)
