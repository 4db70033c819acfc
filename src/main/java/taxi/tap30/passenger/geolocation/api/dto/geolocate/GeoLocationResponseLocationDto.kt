/*
 * Coordinates are held as Float, and altitude is an optional Double that is null unless given.
 */
package taxi.tap30.passenger.geolocation.api.dto.geolocate

import com.google.gson.annotations.SerializedName

data class GeoLocationResponseLocationDto(
    @SerializedName("latitude")
    val latitude: Float,
    @SerializedName("longitude")
    val longitude: Float,
    @SerializedName("altitude")
    val altitude: Double? = null
)
