package announcement

import app.state4.UrgentPriceRepository
import taxi.tap30.api.UrgentRideApi
import taxi.tap30.passenger.domain.entity.UrgentRidePrice
import taxi.tap30.passenger.domain.entity.RideId

class UrgentRideRepositoryImp(private val urgentRideApi: UrgentRideApi) : UrgentPriceRepository {
    override suspend fun getUrgentPriceForRide(rideId: String): UrgentRidePrice {
        val response = urgentRideApi.getUrgentRidePrice(rideId)
        // The rideId is echoed from the argument; only passengerShare is read from the response
        // data.
        return UrgentRidePrice(
            rideId = RideId(rideId),
            urgentRidePrice = response.data.passengerShare,
        )
    }
}
