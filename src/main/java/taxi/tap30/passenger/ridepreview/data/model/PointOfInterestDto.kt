/*
 * Holds one point of interest from a lookup reply, carrying only its type string.
 */
package taxi.tap30.passenger.ridepreview.data.model

import com.google.gson.annotations.SerializedName

data class PointOfInterestDto (
    @SerializedName("type")
    val type: String
)
