/*
 * Hands out the live cell tower flow only while the global geolocation flag and the cell tower
 * flag are both on; otherwise it returns an empty flow that completes without emitting anything.
 */
package signal.usecase

import app.config.CalbevanGeoLocationDataConfig as GeoLocationDataConfig
import app.location.scan.CellTowersInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

open class GatedLiveCellTowersInfoFlowUseCase(
    private val getLiveCellTowersInfoFlowUseCase: GetLiveCellTowersInfoFlowUseCase,
    private val geoLocationDataConfig: GeoLocationDataConfig
) {
    open fun execute(intervalMs: Long): Flow<CellTowersInfo> {
        // The flags are checked when execute is called, not when the flow is collected, so a flow
        // already returned is unaffected by later flag changes.
        return if (isCellTowersEnabled()) {
            fetchLiveCellTowersInfoFlow(intervalMs)
        } else {
            flowOf()
        }
    }

    private fun isCellTowersEnabled(): Boolean {
        return geoLocationDataConfig.enable && geoLocationDataConfig.cellTowerDataConfig.enable
    }

    private fun fetchLiveCellTowersInfoFlow(intervalMs: Long): Flow<CellTowersInfo> {
        return getLiveCellTowersInfoFlowUseCase.execute(intervalMs)
    }
}
