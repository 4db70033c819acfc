/*
 * Carries the geolocation submission settings; Gson maps each JSON key to the property of the same
 * name, and Wi-Fi and cell tower data each get their own config.
 */
package taxi.tap30.passenger.domain.entity.geolocation

import com.google.gson.annotations.SerializedName

data class SubmitGeoLocationData(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("inHouseNetworkFetchingIntervalMs")
    val inHouseNetworkFetchingIntervalMs: Long,
    @SerializedName("wifiDataConfig")
    val wifiDataConfig: GeoLocationDataConfig,
    @SerializedName("cellTowerDataConfig")
    val cellTowerDataConfig: GeoLocationDataConfig,
) {
    companion object {
        /**
         * Fallback with the feature off, a 5000 ms fetch interval, and both data configs set to
         * GeoLocationDataConfig.default.
         */
        val default = SubmitGeoLocationData(
            enable = false,
            inHouseNetworkFetchingIntervalMs = DEFAULT_IN_HOUSE_NETWORK_FETCHING_INTERVAL_MS,
            wifiDataConfig = GeoLocationDataConfig.default,
            cellTowerDataConfig = GeoLocationDataConfig.default
        )

        private const val DEFAULT_IN_HOUSE_NETWORK_FETCHING_INTERVAL_MS = 5000L
    }
}
