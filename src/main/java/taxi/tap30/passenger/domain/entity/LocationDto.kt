/*
 * Wraps coordinates so that Gson reads and writes them under the JSON key "location".
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class LocationDto(
    @field:SerializedName("location") val location: Coordinates
)
