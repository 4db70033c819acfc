/*
 * Sealed, so a when over these states is exhaustive without an else branch.
 */
package app.model

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Whether the user's coordinates are known, not yet resolved, or unavailable.
 */
sealed interface UserLocationState {
    /**
     * The only state that carries coordinates.
     */
    data class Available(val coordinates: Coordinates) : UserLocationState

    data object NotResolved : UserLocationState

    data object Unavailable : UserLocationState
}
