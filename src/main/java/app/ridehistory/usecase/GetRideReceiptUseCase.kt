/*
 * Loads the receipt of a finished ride into the receipt holder, and asks the repository to send a
 * ride's receipt on request.
 */
package app.ridehistory.usecase

import app.ride.state2.RideReceiptHolder
import usecase.SuspendRideUseCase
import app.state4.RideRepository
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class GetRideReceiptUseCase(
    private val rideRepository: RideRepository,
    private val rideReceiptDataStore: RideReceiptHolder
) : SuspendRideUseCase<Ride, Unit>() {

    override suspend fun coroutine(params: Ride) {
        // Rides in any other status leave the holder untouched.
        if (params.status != RideStatus.FINISHED) return

        // Failures are printed and swallowed, so the holder keeps its previous receipt and the
        // caller sees no error.
        runCatching { rideRepository.getRideReceiptDetail(rideId = params.id) }
            .onSuccess { rideReceiptDataStore.setReceipt(it) }
            .onFailure { it.printStackTrace() }
    }

    /**
     * Unlike coroutine, any failure here reaches the caller.
     */
    suspend fun sendRideReceipt(rideId: String) {
        rideRepository.sendRideReceipt(RideId(rideId))
    }

}
