/*
 * One earlier position fix with its provider, used for each of the four location fields of a
 * geolocation request.
 */
package taxi.tap30.passenger.geolocation.api.dto.geolocate

import com.google.gson.annotations.SerializedName

/**
 * Accuracy and altitude have no default and must be passed even when null, while the last four
 * fields may be omitted.
 */
data class GeoLocationRequestLastLocationDto(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("accuracy")
    val accuracy: Double?,
    @SerializedName("altitude")
    val altitude: Double?,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("provider")
    val provider: LocationProviderDto,
    @SerializedName("providerAgeMs")
    val providerAgeMs: Long? = null,
    @SerializedName("speed")
    val speed: Float? = null,
    @SerializedName("bearing")
    val bearing: Float? = null,
    @SerializedName("isMocked")
    val isMocked: Boolean? = null,
)
