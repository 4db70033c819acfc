/*
 * Suspends for the current Wi-Fi access points, read from the same source type that serves cell
 * tower data, and returns them unchanged.
 */
package signal.usecase

import app.location.scan.WifiAccessPointsInfo
import app.location8.CellTowerInfoSource

open class GetCurrentWifiAccessPointsInfoUseCase(
    private val signalRepository: CellTowerInfoSource,
) {

    open suspend fun execute(): WifiAccessPointsInfo {
        return signalRepository.getCurrentWifiAccessPoints()
    }
}
