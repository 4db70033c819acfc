/*
 * Exposes the source's state flow of stored cell tower info; UpdateCellTowersInfoUseCase reads its
 * value, possibly null, as the previous scan.
 */
package signal.usecase

import app.location.scan.CellTowersInfo
import app.location8.CellTowerInfoSource
import kotlinx.coroutines.flow.StateFlow

open class GetCellTowersInfoUseCase(
    private val signalRepository: CellTowerInfoSource,
) {
    open fun execute(): StateFlow<CellTowersInfo?> = signalRepository.getCellTowersInfoFlow()
}
