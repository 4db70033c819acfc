/*
 * Gson-mapped position fix: coordinates sit in a nested location object beside accuracy, timestamp
 * and provider, while speed, bearing and the mock flag are nullable and may be missing.
 */
package taxi.tap30.passenger.geolocation.api.dto.geolocate

import com.google.gson.annotations.SerializedName

data class GeoLocationResponseDto(
    @SerializedName("location")
    val location: GeoLocationResponseLocationDto,
    @SerializedName("accuracy")
    val accuracy: Double,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("provider")
    val provider: LocationProviderDto,
    @SerializedName("speed")
    val speed: Float?,
    @SerializedName("bearing")
    val bearing: Float?,
    @SerializedName("isMocked")
    val isMocked: Boolean?
)
