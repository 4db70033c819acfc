/*
 * Searches ride-request places on Dispatchers.IO, sending the user's last fetched location and the
 * optional pickup and dropoff to the repository. A missing or empty query asks for the
 * repository's empty-search result instead of running a text search.
 */
package app.ride7

import app.address.AddressType
import app.ridepreview.map.RideRequestSearchItem
import search.mapper.toCoordinate
import taxi.tap30.passenger.domain.entity.Coordinates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location4.LocationProvider2
import taxi.tap30.riderequest.domain.repository.search.RideRequestSearchRepository

class SearchRideRequestsUseCase(
    private val searchRepository: RideRequestSearchRepository,
    private val userLocationStore: LocationProvider2
) {
    suspend fun execute(
        addressType: AddressType,
        query: String?,
        pickup: Coordinates? = null,
        dropoff: Coordinates? = null
    ): List<RideRequestSearchItem> = withContext(Dispatchers.IO) {
        val userCoordinate = userLocationStore.lastFetchedLocation()?.toCoordinate()
        // Both null and "" take this branch; a query of only spaces is not empty, so it goes to
        // search.
        if (query.isNullOrEmpty()) {
            searchRepository.getSearchEmptyResult(
                type = addressType,
                location = userCoordinate,
                origin = pickup,
                destination = dropoff
            )
        } else {
            searchRepository.search(
                query = query,
                type = addressType,
                location = userCoordinate,
                origin = pickup,
                destination = dropoff
            )
        }
    }
}
