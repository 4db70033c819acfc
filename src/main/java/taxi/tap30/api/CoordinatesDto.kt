/*
 * Latitude and longitude pair as Float values, mapped by Gson under matching keys.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CoordinatesDto(
    @SerializedName("latitude")
    val latitude: Float,
    @SerializedName("longitude")
    val longitude: Float
)
