/*
 * Exposes the source's state flow of stored Wi-Fi info; UpdateWifiAccessPointsInfoUseCase reads
 * its value, possibly null, as the previous scan.
 */
package signal.usecase

import app.location.scan.WifiAccessPointsInfo
import app.location8.CellTowerInfoSource
import kotlinx.coroutines.flow.StateFlow

open class GetWifiAccessPointsInfoFlowUseCase(
    private val signalRepository: CellTowerInfoSource,
) {
    open fun execute(): StateFlow<WifiAccessPointsInfo?> = signalRepository.getWifiAccessPointsInfoFlow()
}
