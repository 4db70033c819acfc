package destination.search

import app.search.model.PreselectedFromSearch
import app.search.model.SearchCityResultItem
import app.search.model.SearchResultItem
import com.zalrerex.cartographer.LatLng
import search.mapper.SearchService as SearchApi
import search.mapper.toSearchCityResultItems
import search.mapper.toSearchResultItem
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.search.domain.model.ApproveSearchRequest
import taxi.tap30.passenger.search.domain.model.SearchCityRequest
import taxi.tap30.passenger.search.domain.model.SearchRequest
import taxi.tap30.passenger.search.domain.model.SelectSearchRequest

class SearchRepositoryImpl(private val searchApi: SearchApi) : SearchService {

    /**
     * Confirms the preselected result by sending its id together with the location chosen for it.
     */
    override suspend fun approveSearch(preselected: PreselectedFromSearch) {
        searchApi.approveSearch(
            ApproveSearchRequest(
                searchResultId = preselected.searchResultId,
                approvedLocation = preselected.selectedLocation.toCoordinatesDto()
            )
        )
    }

    /**
     * query is sent as the mode and searchId as the query text. Null origin or destination is sent as null. This call has no
     * Result wrapper, so any failure from searchApi.search reaches the caller.
     */
    override suspend fun search(
        query: String,
        searchId: String,
        origin: Coordinates?,
        destination: Coordinates?,
        sessionId: String
    ): List<SearchResultItem> = searchApi.search(
        // Callers pass (mode, title, user location, camera location, icon version) in this order.
        mode = query,
        searchRequestBody = SearchRequest(
            query = searchId,
            location = origin?.toCoordinatesDto(),
            camera = destination?.toCoordinatesDto(),
            iconVersion = sessionId
        )
    ).data.addresses.map { it.toSearchResultItem() }

    /**
     * A failed call or null data gives an empty list, so callers cannot tell a failure from no
     * matches.
     */
    override suspend fun searchCity(
        query: String,
        gateway: Gateway,
        latLng: LatLng
    ): List<SearchCityResultItem> = searchApi.searchCity(
        searchCityRequest = SearchCityRequest(query = query, gateway = gateway, location = latLng)
    ).getOrNull()?.data?.toSearchCityResultItems() ?: listOf()

    /**
     * Only the id is sent, and nothing from the API response is returned.
     */
    override suspend fun selectSearch(selectedId: String) {
        searchApi.selectSearch(SelectSearchRequest(searchResultId = selectedId))
    }
}
