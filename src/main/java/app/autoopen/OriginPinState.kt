package app.autoopen

import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.domain.entity.Place

/**
 * How the ride's origin pin is drawn while finding a driver: the nearby favorite it matches (if
 * any) and whether the origin could be saved as a new favorite.
 */
sealed interface OriginPinState {
    data class Origin(
        val nearbyFavoriteIcon: SmartLocationIcon?,
        val nearbyFavoriteTitle: String?,
        val isFavoriteCandidate: Boolean,
        val place: Place,
    ) : OriginPinState
}
