/*
 * Gson request body for a city search around a LatLng location.
 */
package taxi.tap30.passenger.search.domain.model

import com.google.gson.annotations.SerializedName
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.Gateway

/**
 * Only the query may be null.
 */
data class SearchCityRequest(
    @SerializedName("query")
    val query: String?,
    @SerializedName("gateway")
    val gateway: Gateway,
    @SerializedName("location")
    val location: LatLng
)
