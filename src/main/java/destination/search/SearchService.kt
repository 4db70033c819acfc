package destination.search

import com.zalrerex.cartographer.LatLng

import app.search.model.PreselectedFromSearch
import app.search.model.SearchCityResultItem
import app.search.model.SearchResultItem

import kotlin.Unit

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Gateway

/**
 * Every method suspends, so calls must come from a coroutine or go through the Continuation by
 * hand.
 */
interface SearchService {
    /**
     * Takes two separate Coordinates, origin and location; swapping them still compiles because
     * both have the same type.
     */
    suspend fun search(query: String, searchId: String, origin: Coordinates?, destination: Coordinates?, sessionId: String): List<SearchResultItem>

    /**
     * Unlike search, the position here is a LatLng rather than Coordinates, so callers may need to
     * convert first.
     */
    suspend fun searchCity(query: String, gateway: Gateway, latLng: LatLng): List<SearchCityResultItem>

    /**
     * Resumes with Unit, so nothing is handed back on success.
     */
    suspend fun approveSearch(preselected: PreselectedFromSearch)

    /**
     * Identified only by the qid string.
     */
    suspend fun selectSearch(selectedId: String)
}
