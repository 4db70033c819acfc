package taxi.tap30.riderequest.domain.repository.search

import app.address.AddressType
import app.ridepreview.map.RideRequestSearchItem
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Address search of the ride request: the results for a query, or the suggestions shown before
 * anything is typed, for the given address type near the given points.
 */
interface RideRequestSearchRepository {
    suspend fun getSearchEmptyResult(
        type: AddressType?,
        location: Coordinates?,
        origin: Coordinates?,
        destination: Coordinates?,
    ): List<RideRequestSearchItem>

    suspend fun search(
        query: String?,
        type: AddressType?,
        location: Coordinates?,
        origin: Coordinates?,
        destination: Coordinates?,
    ): List<RideRequestSearchItem>
}
