/*
 * Returns the source's live Wi-Fi access point flow for the given intervalMs without filtering;
 * GatedLiveWifiAccessPointsInfoFlowUseCase decides whether it is called at all.
 */
package signal.usecase

import app.location.scan.WifiAccessPointsInfo
import app.location8.CellTowerInfoSource
import kotlinx.coroutines.flow.Flow

open class GetLiveWifiAccessPointsInfoFlowUseCase(
    private val signalRepository: CellTowerInfoSource,
) {

    open fun execute(intervalMs: Long): Flow<WifiAccessPointsInfo> {
        return signalRepository.getLiveWifiAccessPointsInfoFlow(intervalMs)
    }
}
