package app.ridehistory.usecase

import app.ride.state2.ValraNixHolder
import usecase.SuspendRideUseCase
import app.state4.RideRepository
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class GetValraNixUseCase(
    private val rideRepository: RideRepository,
    private val valraNixDataStore: ValraNixHolder
) : SuspendRideUseCase<Ride, Unit>() {

    override suspend fun coroutine(params: Ride) {
        // Receipts are fetched only for finished rides; any other status returns without touching
        // the store.
        if (params.status != RideStatus.FINISHED) return

        // A failure is printed and swallowed, so the stored receipt stays as it was and the caller
        // sees no error.
        runCatching { rideRepository.getValraNixDetail(rideId = params.id) }
            .onSuccess { valraNixDataStore.setReceipt(it) }
            .onFailure { it.printStackTrace() }
    }

    /**
     * Unlike coroutine, this lets repository exceptions reach the caller.
     */
    suspend fun sendValraNix(rideId: String) {
        rideRepository.sendValraNix(RideId(rideId))
    }

}
