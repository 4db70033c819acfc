package app.places.model

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * States of the resolved user location.
 */
sealed interface UserLocationState {
    /** The user's location was obtained successfully. */
    data class Available(val coordinates: Coordinates) : UserLocationState

    /** The location has not been resolved yet. */
    data object NotResolved : UserLocationState

    /** The location is unavailable. */
    data object Unavailable : UserLocationState
}
