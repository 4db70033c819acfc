/*
 * A sealed hierarchy of ride states, so a when over RideState can cover every case without an else
 * branch.
 */
package app.state3

import taxi.tap30.passenger.domain.entity.Ride

sealed class RideState {
    /**
     * activeRide is nullable even in the success state.
     */
    data class Succeeded(
        val activeRide: Ride?,
    ) : RideState()

    data class TermsRequired(
        val text: String,
        val url: String,
        val version: Int
    ) : RideState()

    data object SecurityError : RideState()

    data class Failed(
        val isServerError: Boolean
    ) : RideState()

    data object NoConnection : RideState()

    data object Loading : RideState()

    data object NotStarted : RideState()
}
