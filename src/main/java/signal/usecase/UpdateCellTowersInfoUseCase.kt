/*
 * Stores a new cell tower scan after annotating it against the previously stored one. The scan as
 * a whole gets a repeat counter that grows while consecutive scans list the same towers, ignoring
 * timestamps. Each tower gets its own counter that grows only while an identical entry, timestamp
 * included, was stored before. The previous scan comes from the state flow behind
 * GetCellTowersInfoUseCase, and the result is written back through the source, so it becomes the
 * baseline for the next call.
 */
package signal.usecase

import app.location.scan.CellTower
import app.location.scan.CellTowersInfo
import app.location8.CellTowerInfoSource

open class UpdateCellTowersInfoUseCase(
    private val signalRepository: CellTowerInfoSource,
    private val getCellTowersInfoUseCase: GetCellTowersInfoUseCase,
) {
    /**
     * The previous value is read inside the build step, before this write; writing first would
     * make the scan compare against itself.
     */
    open fun execute(cellTowersInfo: CellTowersInfo) {
        val updatedCellTowersInfo = buildUpdatedCellTowersInfo(cellTowersInfo)

        signalRepository.updateCellTowersInfo(updatedCellTowersInfo)
    }

    private fun buildUpdatedCellTowersInfo(newCellTowersInfo: CellTowersInfo): CellTowersInfo {
        val lastCellTowersInfo = getLastCellTowersInfo()
        val updatedRepeatedCount =
            computeRepeatedCount(newCellTowersInfo, lastCellTowersInfo)

        val mergedCellTowers =
            mergeCellTowers(newCellTowersInfo, lastCellTowersInfo)

        return CellTowersInfo(
            repeatedCount = updatedRepeatedCount,
            cellTowers = mergedCellTowers,
        )
    }

    private fun computeRepeatedCount(
        newCellInfo: CellTowersInfo,
        lastCellTowersInfo: CellTowersInfo?,
    ): Int {
        // Example: a stored count of 2 followed by the same towers with new timestamps gives 3;
        // any change in the tower set, a field, or the list size resets the count to 0.
        return if (isSameCellTowersInfo(newCellInfo, lastCellTowersInfo)) {
            (lastCellTowersInfo?.repeatedCount ?: 0) + 1
        } else {
            0
        }
    }

    /**
     * Reads the flow's current value without suspending; a null value means there is no previous
     * scan, so both counters start at 0.
     */
    private fun getLastCellTowersInfo(): CellTowersInfo? {
        return getCellTowersInfoUseCase.execute().value
    }

    private fun mergeCellTowers(
        newCellInfo: CellTowersInfo,
        lastCellTowersInfo: CellTowersInfo?,
    ): List<CellTower> {
        // Each new tower keeps all of its own fields, and only measuredTimeRepeatCount is
        // replaced; the order and size of the list follow the new scan.
        return newCellInfo.cellTowers.map { newCell ->
            val lastCellTower =
                lastCellTowersInfo?.cellTowers?.firstOrNull { last ->
                    isSameCellTower(newCell, last)
                }

            // The lookup uses the timestamp-sensitive comparison, so a tower reported again with a
            // new elapsedRealtimeMillis restarts at 0 even while the scan-level count rises; a
            // stored 4 becomes 5 only for an identical entry.
            if (lastCellTower != null) {
                newCell.copy(measuredTimeRepeatCount = lastCellTower.measuredTimeRepeatCount + 1)
            } else {
                newCell.copy(measuredTimeRepeatCount = 0)
            }
        }
    }

    private fun isSameCellTower(current: CellTower, previous: CellTower): Boolean {
        return current.isRegistered == previous.isRegistered &&
                current.cellId == previous.cellId &&
                current.locationAreaCode == previous.locationAreaCode &&
                current.mobileCountryCode == previous.mobileCountryCode &&
                current.mobileNetworkCode == previous.mobileNetworkCode &&
                current.signalStrength == previous.signalStrength &&
                current.radioType == previous.radioType &&
                current.elapsedRealtimeMillis == previous.elapsedRealtimeMillis
    }

    /**
     * This is isSameCellTower without elapsedRealtimeMillis, and it is used only for the
     * scan-level repeat check.
     */
    private fun isSameCellTowerIgnoringTiming(current: CellTower, previous: CellTower): Boolean {
        return current.isRegistered == previous.isRegistered &&
                current.cellId == previous.cellId &&
                current.locationAreaCode == previous.locationAreaCode &&
                current.mobileCountryCode == previous.mobileCountryCode &&
                current.mobileNetworkCode == previous.mobileNetworkCode &&
                current.signalStrength == previous.signalStrength &&
                current.radioType == previous.radioType
    }

    private fun isSameCellTowersInfo(
        newCellInfo: CellTowersInfo,
        lastCellInfo: CellTowersInfo?,
    ): Boolean {
        // An empty new scan, a missing previous scan, or a different tower count never counts as a
        // repeat.
        if (
            newCellInfo.cellTowers.isEmpty() ||
            lastCellInfo == null ||
            lastCellInfo.cellTowers.size != newCellInfo.cellTowers.size
        ) {
            return false
        }

        // Each new tower needs some match in the previous list, but matches are not paired one to
        // one, so duplicate entries can match the same previous tower.
        return newCellInfo.cellTowers.all { cell ->
            lastCellInfo.cellTowers.any { last ->
                isSameCellTowerIgnoringTiming(cell, last)
            }
        }
    }
}
