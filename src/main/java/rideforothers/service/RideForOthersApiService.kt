package rideforothers.service

import app.riders.RiderRepository
import rideforothers.RiderApi
import taxi.tap30.api.RiderDto
import taxi.tap30.passenger.domain.entity.Rider
import taxi.tap30.passenger.ridepreview.rideforothers.model.NewRiderDto

/**
 * Server side of the ride-for-others riders: each call goes straight to [RiderApi], with nothing
 * cached here (the cache is RideForOthersRepository).
 */
class RideForOthersApiService(
    private val riderApi: RiderApi
) : RiderRepository {

    override suspend fun createRider(fullName: String, phoneNumber: String): Rider =
        riderApi.createRider(NewRiderDto(fullName = fullName, phoneNumber = phoneNumber)).rider.toRider()

    override suspend fun deleteRider(riderId: String) {
        riderApi.deleteRider(riderId)
    }

    override suspend fun fetchRiderList(): List<Rider> =
        riderApi.fetchRiderList().riderList.map { it.toRider() }

    private fun RiderDto.toRider(): Rider = Rider(
        id = id,
        fullName = fullName,
        phoneNumber = phoneNumber
    )
}
