package app.riders

import taxi.tap30.passenger.domain.entity.Rider

/**
 * The passenger's saved riders (people a ride can be requested for), as kept by the server.
 */
interface RiderRepository {
    suspend fun createRider(fullName: String, phoneNumber: String): Rider

    suspend fun deleteRider(riderId: String)

    suspend fun fetchRiderList(): List<Rider>
}
