/*
 * Holds a location lookup reply; Gson maps the JSON key "POIs" to pointOfInterests.
 */
package taxi.tap30.passenger.ridepreview.data.model

import com.google.gson.annotations.SerializedName

data class LocationLookupResponseDto (
    @SerializedName("POIs")
    val pointOfInterests: List<PointOfInterestDto>
)
