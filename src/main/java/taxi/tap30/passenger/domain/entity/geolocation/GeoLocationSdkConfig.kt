/*
 * Holds the location SDK settings that Gson reads from JSON, each property bound by
 * @SerializedName to a key of the same name, plus a fallback value in the companion. Timings are
 * in milliseconds and distances in meters, as the suffixes state, and submitGeoLocationData nests
 * its own config with its own default.
 */
package taxi.tap30.passenger.domain.entity.geolocation

import com.google.gson.annotations.SerializedName

data class GeoLocationSdkConfig(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("isRemoteDenoiseEnable")
    val isRemoteDenoiseEnable: Boolean,
    @SerializedName("intervalTimeMs")
    val intervalTimeMs: Long,
    @SerializedName("requestTimeOutMs")
    val requestTimeOutMs: Long,
    @SerializedName("useNetworkLocation")
    val useNetworkLocation: Boolean,
    @SerializedName("useInHouseNetworkLocation")
    val useInHouseNetworkLocation: Boolean,
    @SerializedName("spoofDistanceTriggerMeters")
    val spoofDistanceTriggerMeters: Long,
    @SerializedName("locationInvalidationTimeMs")
    val locationInvalidationTimeMs: Long,
    @SerializedName("submitGeoLocationData")
    val submitGeoLocationData: SubmitGeoLocationData,
    @SerializedName("localSwitchingEnable")
    val localSwitchingEnable: Boolean,
    @SerializedName("localSwitchingMaxErrorCount")
    val localSwitchingMaxErrorCount: Int,
    @SerializedName("localSwitchingRecoverSuccessCount")
    val localSwitchingRecoverSuccessCount: Int,
    @SerializedName("remoteLocationsHistoryCount")
    val remoteLocationsHistoryCount: Int
) {
    companion object {
        /**
         * Fallback with every Boolean switch off, a 5000 ms interval, a 2000 ms timeout, a 1000 m
         * spoof trigger and 50000 ms invalidation. The last three arguments are positional and
         * fill, in declared order, localSwitchingMaxErrorCount = 5,
         * localSwitchingRecoverSuccessCount = 3 and remoteLocationsHistoryCount = 0. All three are
         * Int, so reordering those constructor parameters would silently reassign the values.
         */
        val default: GeoLocationSdkConfig =
            GeoLocationSdkConfig(
                enable = false,
                isRemoteDenoiseEnable = false,
                intervalTimeMs = 5000,
                requestTimeOutMs = 2000,
                useNetworkLocation = false,
                useInHouseNetworkLocation = false,
                spoofDistanceTriggerMeters = 1000,
                locationInvalidationTimeMs = 50_000,
                submitGeoLocationData = SubmitGeoLocationData.default,
                localSwitchingEnable = false,
                5,
                3,
                0
            )
    }
}
