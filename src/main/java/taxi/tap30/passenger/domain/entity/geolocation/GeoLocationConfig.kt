/*
 * Bundles five location sub-settings into one value, with a fallback assembled from their own
 * defaults.
 */
package taxi.tap30.passenger.domain.entity.geolocation

data class GeoLocationConfig(
    val inHouseNetworkLocationConfig: InHouseNetworkLocationConfig,
    val retrieveCellTowersConfig: RetrieveCellTowersConfig,
    val retrieveWifiAccessPointsConfig: RetrieveWifiAccessPointsConfig,
    val spoofCancellationConfig: SpoofCancellationConfig,
    val geoLocationSdkConfig: GeoLocationSdkConfig
) {
    companion object {
        /**
         * Built from each sub-config's default, so changing any of those also changes this
         * fallback.
         */
        val default = GeoLocationConfig(
            inHouseNetworkLocationConfig = InHouseNetworkLocationConfig.default,
            retrieveCellTowersConfig = RetrieveCellTowersConfig.default,
            retrieveWifiAccessPointsConfig = RetrieveWifiAccessPointsConfig.default,
            spoofCancellationConfig = SpoofCancellationConfig.default,
            geoLocationSdkConfig = GeoLocationSdkConfig.default
        )

        /**
         * Shared string constant that nothing in this class reads, so callers compare against it
         * directly.
         */
        const val MOTION_STATE_STATIONARY = "MOTION_STATE_STATIONARY"
    }
}
