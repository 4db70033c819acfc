/*
 * Hands out the live Wi-Fi access point flow only while the global geolocation flag and the Wi-Fi
 * flag are both on; otherwise it returns an empty flow that completes without emitting anything.
 */
package signal.usecase

import app.config.CalbevanGeoLocationDataConfig as GeoLocationDataConfig
import app.location.scan.WifiAccessPointsInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

open class GatedLiveWifiAccessPointsInfoFlowUseCase(
    private val getLiveWifiAccessPointsInfoFlowUseCase: GetLiveWifiAccessPointsInfoFlowUseCase,
    private val geoLocationDataConfig: GeoLocationDataConfig
) {
    open fun execute(intervalMs: Long): Flow<WifiAccessPointsInfo> {
        // The flags are checked when execute is called, not when the flow is collected, so a flow
        // already returned is unaffected by later flag changes; intervalMs is passed through
        // unchanged.
        return if (isWifiEnabled()) {
            fetchLiveWifiAccessPointsInfoFlow(intervalMs)
        } else {
            flowOf()
        }
    }

    private fun isWifiEnabled(): Boolean {
        return geoLocationDataConfig.enable && geoLocationDataConfig.wifiDataConfig.enable
    }

    private fun fetchLiveWifiAccessPointsInfoFlow(intervalMs: Long): Flow<WifiAccessPointsInfo> {
        return getLiveWifiAccessPointsInfoFlowUseCase.execute(intervalMs)
    }
}
