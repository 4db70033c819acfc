/*
 * Gson model wrapping the JSON results array of city search items.
 */
package taxi.tap30.passenger.search.api

import com.google.gson.annotations.SerializedName

data class SearchCityResultDto(@SerializedName("results") val searchResult: List<SearchCityResultItemDto>)
