/*
 * Builds the request body for a location lookup, sending its coordinates under the JSON key
 * "locations".
 */
package taxi.tap30.passenger.ridepreview.data.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class LocationLookupBodyDto (

    @SerializedName("locations")
    val locations: List<CoordinatesDto>
)
