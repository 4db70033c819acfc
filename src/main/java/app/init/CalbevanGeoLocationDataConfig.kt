/*
 * Groups geolocation data settings: an overall enable flag, an in-house network fetching interval
 * in milliseconds, and separate wifi and cell tower source settings.
 */
package app.init

data class CalbevanGeoLocationDataConfig(
    val enable: Boolean,
    val inHouseNetworkFetchingIntervalMs: Long,
    val wifiDataConfig: GeoLocationDataConfig2,
    val cellTowerDataConfig: GeoLocationDataConfig2
) {
    companion object {
        /**
         * The default is disabled with a 5000 ms interval, and both sources use
         * GeoLocationDataConfig2's default.
         */
        private val DEFAULT = CalbevanGeoLocationDataConfig(
            enable = false,
            inHouseNetworkFetchingIntervalMs = 5000,
            GeoLocationDataConfig2.default, GeoLocationDataConfig2.default
        )

        val default get() = DEFAULT
    }
}
