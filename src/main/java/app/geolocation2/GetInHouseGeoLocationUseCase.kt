/*
 * Resolves one user location by passing the current user location and the current in-house network
 * location to LocationDataSource.getGeoLocation.
 */
package app.geolocation2

import location4.LocationProvider2 as LocationProvider
import app.location14.LocationDataSource
import taxi.tap30.passenger.domain.entity.UserLocation

class GetInHouseGeoLocationUseCase(
    private val userGeoLocationRepository: LocationDataSource,
    private val userLocationDataStore: LocationProvider
) {
    suspend fun execute(): UserLocation? {
        // Each value is a snapshot read at call time; the call does not wait for new emissions.
        return userGeoLocationRepository.getGeoLocation(
            userLocationDataStore.getUserLocationFlow().value,
            userGeoLocationRepository.getInHouseNetworkLocationFlow().value
        )
    }

}
