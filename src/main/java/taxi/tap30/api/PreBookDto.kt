/*
 * Describes one pre-booking by its id: an origin, a list of destination places, a reserved time as
 * a Long, and an estimated price.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PreBookDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("origin")
    val origin: PlaceDto,
    @SerializedName("destinations")
    val destinations: List<PlaceDto>,
    @SerializedName("reservedTime")
    val reservedTime: Long,
    @SerializedName("estimatedPrice")
    val estimatedPrice: EstimatedPriceDto
)
