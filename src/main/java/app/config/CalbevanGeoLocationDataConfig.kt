/*
 * Groups a master enable flag, an in-house network fetch interval in milliseconds, and separate
 * Wi-Fi and cell tower settings, each filled from the matching GeoLocationDataConfig preset.
 */
package app.config

data class CalbevanGeoLocationDataConfig(
    val enable: Boolean,
    val inHouseNetworkFetchingIntervalMs: Long,
    val wifiDataConfig: GeoLocationDataConfig,
    val cellTowerDataConfig: GeoLocationDataConfig,
) {
    companion object {
        val default = CalbevanGeoLocationDataConfig(
            false,
            5000L,
            GeoLocationDataConfig.default,
            GeoLocationDataConfig.default,
        )
        /**
         * Equal by value to default, because GeoLocationDataConfig.normal and
         * GeoLocationDataConfig.default hold the same fields.
         */
        val normal = CalbevanGeoLocationDataConfig(
            false,
            5000L,
            GeoLocationDataConfig.normal,
            GeoLocationDataConfig.normal,
        )

        val mock = CalbevanGeoLocationDataConfig(
            false,
            0L,
            GeoLocationDataConfig.mock,
            GeoLocationDataConfig.mock,
        )
    }
}
