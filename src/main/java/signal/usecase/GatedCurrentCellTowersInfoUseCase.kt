/*
 * Returns a one-off cell tower snapshot only while both the global geolocation flag and the cell
 * tower flag in the config are on; otherwise execute returns null and the underlying use case is
 * never called.
 */
package signal.usecase

import app.config.CalbevanGeoLocationDataConfig as GeoLocationDataConfig
import app.location.scan.CellTowersInfo

open class GatedCurrentCellTowersInfoUseCase(
    private val getCurrentCellTowersInfoUseCase: GetCurrentCellTowersInfoUseCase,
    private val geoLocationDataConfig: GeoLocationDataConfig
) {
    open suspend fun execute(): CellTowersInfo? {
        return if (isCellTowersEnabled()) {
            fetchCurrentCellTowersInfo()
        } else {
            null
        }
    }

    private fun isCellTowersEnabled(): Boolean {
        // Both flags are read again on every call rather than cached, and the global flag is
        // checked first.
        return geoLocationDataConfig.enable && geoLocationDataConfig.cellTowerDataConfig.enable
    }

    private suspend fun fetchCurrentCellTowersInfo(): CellTowersInfo {
        return getCurrentCellTowersInfoUseCase.execute()
    }
}
