/*
 * Returns a one-off Wi-Fi access point snapshot only while both the global geolocation flag and
 * the Wi-Fi flag in the config are on; otherwise execute returns null without calling the
 * underlying use case.
 */
package signal.usecase

import app.config.CalbevanGeoLocationDataConfig as GeoLocationDataConfig
import app.location.scan.WifiAccessPointsInfo

open class GatedCurrentWifiAccessPointsInfoUseCase(
    private val getCurrentWifiAccessPointsUseCase: GetCurrentWifiAccessPointsInfoUseCase,
    private val geoLocationDataConfig: GeoLocationDataConfig
) {
    open suspend fun execute(): WifiAccessPointsInfo? {
        return if (isWifiEnabled()) {
            fetchCurrentWifiAccessPointsInfo()
        } else {
            null
        }
    }

    private fun isWifiEnabled(): Boolean {
        // Both flags are read again on every call rather than cached, and the global flag is
        // checked first.
        return geoLocationDataConfig.enable && geoLocationDataConfig.wifiDataConfig.enable
    }

    private suspend fun fetchCurrentWifiAccessPointsInfo(): WifiAccessPointsInfo {
        return getCurrentWifiAccessPointsUseCase.execute()
    }
}
