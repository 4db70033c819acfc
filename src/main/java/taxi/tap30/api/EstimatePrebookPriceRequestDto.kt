/*
 * Request body for a prebook price estimate, made of an origin, a list of destinations, a reserved
 * time, a service key and a passenger count.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The passenger count is sent under numberOfPassengers, while the property is named
 * numberOfPassenger.
 */
data class EstimatePrebookPriceRequestDto(
    @SerializedName("origin") val origin: CoordinatesDto,
    @SerializedName("destinations") val destinations: List<CoordinatesDto>,
    @SerializedName("reservedTime") val reservedTime: Long,
    @SerializedName("serviceKey") val serviceKey: String,
    @SerializedName("numberOfPassengers") val numberOfPassenger: Int
)
