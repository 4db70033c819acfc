/*
 * Holds the geolocation SDK settings that Gson reads from the app config JSON, one property per
 * key named in its SerializedName annotation, with the data-submission settings nested as a
 * SubmitGeoLocationDataDto.
 */
package taxi.tap30.api.appconfigdto.geolocation

import com.google.gson.annotations.SerializedName

/**
 * Every field except enable is nullable, so a missing key arrives as null and each reader must
 * choose its own fallback. Gson fills the fields without calling this constructor, so the null
 * defaults are never applied and a missing enable is left false rather than failing.
 */
data class GeoLocationSdkConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("isRemoteDenoiseEnable")
    val isRemoteDenoiseEnable: Boolean?,
    @SerializedName("intervalTimeMs")
    val intervalTimeMs: Long?,
    @SerializedName("requestTimeOutMs")
    val requestTimeOutMs: Long?,
    @SerializedName("useNetworkLocation")
    val useNetworkLocation: Boolean?,
    @SerializedName("useInHouseNetworkLocation")
    val useInHouseNetworkLocation: Boolean?,
    @SerializedName("inHouseNetworkFetchingIntervalMs")
    val inHouseNetworkFetchingIntervalMs: Long?,
    @SerializedName("spoofDistanceTriggerMeters")
    val spoofDistanceTriggerMeters: Long?,
    @SerializedName("locationInvalidationTimeMs")
    val locationInvalidationTimeMs: Long?,
    @SerializedName("submitGeoLocationData")
    val submitGeoLocationData: SubmitGeoLocationDataDto? = null,
    @SerializedName("localSwitchingEnable")
    val localSwitchingEnable: Boolean?,
    @SerializedName("localSwitchingMaxErrorCount")
    val localSwitchingMaxErrorCount: Int?,
    @SerializedName("localSwitchingRecoverSuccessCount")
    val localSwitchingRecoverSuccessCount: Int?,
    @SerializedName("remoteLocationsHistoryCount")
    val remoteLocationsHistoryCount: Int? = null
)
