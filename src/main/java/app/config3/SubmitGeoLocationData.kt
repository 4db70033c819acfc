/*
 * Groups the settings for submitting geolocation data: an on/off switch, a network fetching
 * interval, and separate GeoLocationDataConfig2 settings for Wi-Fi and for cell tower data.
 */
package app.config3

import app.config3.GeoLocationDataConfig as GeoLocationDataConfig2

data class SubmitGeoLocationData(
    /**
     * Whether submitting geolocation data is enabled.
     */
    val enable: Boolean,
    /**
     * The interval (in ms) of fetching the network information.
     */
    val inHouseNetworkFetchingIntervalMs: Long,
    val wifiDataConfig: GeoLocationDataConfig2,
    val cellTowerDataConfig: GeoLocationDataConfig2,
) {
    companion object{
        /**
         * Default is off, fetches every 5 s (1000 * 5 = 5000 ms) and uses the default
         * GeoLocationDataConfig2 for both sources.
         */
        val default = SubmitGeoLocationData(
            enable = false,
            inHouseNetworkFetchingIntervalMs = 1000 * 5,
            wifiDataConfig = GeoLocationDataConfig2.default,
            cellTowerDataConfig = GeoLocationDataConfig2.default,
        )
        /**
         * Mock is off, with a zero interval and the mock GeoLocationDataConfig2 in both slots.
         */
        val mock = SubmitGeoLocationData(
            enable = false,
            inHouseNetworkFetchingIntervalMs = 0,
            wifiDataConfig = GeoLocationDataConfig2.mock,
            cellTowerDataConfig = GeoLocationDataConfig2.mock
        )
    }
}
