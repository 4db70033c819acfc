/*
 * Suspends for one current cell tower reading from the source and returns it unchanged;
 * GatedCurrentCellTowersInfoUseCase puts the config flags in front of it.
 */
package signal.usecase

import app.location.scan.CellTowersInfo
import app.location8.CellTowerInfoSource

open class GetCurrentCellTowersInfoUseCase(
    private val signalRepository: CellTowerInfoSource,
) {
    open suspend fun execute(): CellTowersInfo {
        return signalRepository.getCurrentCellTowersInfo()
    }
}
