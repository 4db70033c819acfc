/*
 * Holds one top recent suggestion, with an icon URL and a favorite-eligibility flag.
 */
package taxi.tap30.passenger.domain.entity.originsuggestion

import taxi.tap30.passenger.domain.entity.Coordinates

data class RideRequestTopRecentSuggestion(
    val location: Coordinates,
    val title: String,
    val iconUrl: String,
    val isEligibleForFavorite: Boolean
)
