package giveup

import app.autoopen.AutoOpenMode
import app.ride.requests.RideRequestActions
import kotlinx.coroutines.flow.Flow

/**
 * The finding screen's side of the give-up mitigation stream that SetGiveUpMitigatorActionUseCase
 * feeds from the socket.
 */
class ObserveGiveUpMitigatorActionUseCase(
    private val rideRequestActions: RideRequestActions,
) {
    fun execute(): Flow<AutoOpenMode> = rideRequestActions.observeActions()
}
