package app.tip

import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Submits a tip for a ride; with shouldGetRideStatus the ride is fetched again afterwards.
 */
interface SubmitTipUseCase {
    suspend fun execute(tipAmount: Int?, rideId: RideId, shouldGetRideStatus: Boolean): SubmittedTipResponse
}
