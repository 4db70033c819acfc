/*
 * Request payload wrapping one coordinates object under the "location" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NearDriverRequestDto(
    @SerializedName("location") val location: CoordinatesDto
)
