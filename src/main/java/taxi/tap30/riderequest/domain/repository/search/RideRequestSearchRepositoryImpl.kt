/*
 * Fetches address suggestions from the search service and maps them to ride request search items.
 * The empty-result lookup is the same search with a null query, so both paths build one request
 * shape. Each optional coordinate is converted to its transfer form only when present and is left
 * null otherwise.
 */
package taxi.tap30.riderequest.domain.repository.search

import app.address.AddressType
import app.address.AddressTypeStrings
import app.ridepreview.map.RideRequestSearchItem
import search.mapper.SearchService
import unnamed.toRideRequestSearchItem
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.search.domain.model.SearchRequest

class RideRequestSearchRepositoryImpl(
    private val searchApi: SearchService,
) : RideRequestSearchRepository {

    override suspend fun getSearchEmptyResult(
        type: AddressType?,
        location: Coordinates?,
        origin: Coordinates?,
        destination: Coordinates?,
    ): List<RideRequestSearchItem> {
        return search(
            query = null,
            type = type,
            location = location,
            origin = origin,
            destination = destination,
        )
    }

    override suspend fun search(
        query: String?,
        type: AddressType?,
        location: Coordinates?,
        origin: Coordinates?,
        destination: Coordinates?,
    ): List<RideRequestSearchItem> {
        // The mode string is derived from the address type, which may itself be null; only the
        // data part of the response is kept.
        val result = searchApi.search(
            mode = AddressTypeStrings.getStringMode(type),
            searchRequestBody = SearchRequest(
                query = query,
                location = location?.toCoordinatesDto(),
                selectedOrigin = origin?.toCoordinatesDto(),
                camera = destination?.toCoordinatesDto(),
                iconVersion = iconVersion,
            ),
        ).data
        // Each address is mapped using the caller's location, and the service's order is kept.
        return result.addresses.map { it.toRideRequestSearchItem(location) }
    }

    companion object {
        /**
         * Fixed value sent as iconVersion in every search request.
         */
        const val iconVersion = "2"
    }
}
