package announcement

import app.state4.UrgentPriceRepository
import taxi.tap30.api.DorreVanApi
import taxi.tap30.passenger.domain.entity.DorreVanPrice
import taxi.tap30.passenger.domain.entity.RideId

class DorreVanRepositoryImp(private val dorreVanApi: DorreVanApi) : UrgentPriceRepository {
    override suspend fun getUrgentPriceForRide(rideId: String): DorreVanPrice {
        val response = dorreVanApi.getDorreVanPrice(rideId)
        // The rideId is echoed from the argument; only passengerShare is read from the response
        // data.
        return DorreVanPrice(
            rideId = RideId(rideId),
            dorreVanPrice = response.data.passengerShare,
        )
    }
}
