/*
 * Stores a new Wi-Fi scan after annotating it against the previously stored one. The scan gets a
 * repeatCount that grows while consecutive scans list the same access points, ignoring timestamps.
 * Each access point gets a counter that grows only while an identical entry, timestamp included,
 * was stored before. The previous scan is read from the state flow behind
 * GetWifiAccessPointsInfoFlowUseCase, and the result written through the source becomes the
 * baseline for the next call.
 */
package signal.usecase

import app.location.scan.WifiAccessPoint
import app.location.scan.WifiAccessPointsInfo
import app.location8.CellTowerInfoSource

open class UpdateWifiAccessPointsInfoUseCase(
    private val signalRepository: CellTowerInfoSource,
    private val getWifiAccessPointsInfoFlowUseCase: GetWifiAccessPointsInfoFlowUseCase,
) {
    /**
     * The previous value is read inside the build step, before this write; writing first would
     * make the scan compare against itself.
     */
    open fun execute(wifiAccessPointsInfo: WifiAccessPointsInfo) {
        val updatedWifiAccessPointsInfo = buildUpdatedWifiAccessPointsInfo(wifiAccessPointsInfo)

        signalRepository.updateWifiAccessPointsInfo(updatedWifiAccessPointsInfo)
    }

    private fun buildUpdatedWifiAccessPointsInfo(
        newWifiAccessPointsInfo: WifiAccessPointsInfo,
    ): WifiAccessPointsInfo {
        val lastWifiAccessPointsInfo = getLastWifiAccessPointsInfo()
        val updatedRepeatedCount =
            computeRepeatedCount(newWifiAccessPointsInfo, lastWifiAccessPointsInfo)

        val mergedWifiAccessPoints =
            mergeWifiAccessPoints(newWifiAccessPointsInfo, lastWifiAccessPointsInfo)

        // isWifiEnabled is copied from the new scan as is; only the counters depend on the
        // previous scan.
        return WifiAccessPointsInfo(
            isWifiEnabled = newWifiAccessPointsInfo.isWifiEnabled,
            wifiAccessPoints = mergedWifiAccessPoints,
            repeatCount = updatedRepeatedCount,
        )
    }

    private fun getLastWifiAccessPointsInfo(): WifiAccessPointsInfo? {
        // Reads the flow's current value without suspending; null means there is no previous scan,
        // so both counters start at 0.
        return getWifiAccessPointsInfoFlowUseCase.execute().value
    }

    private fun mergeWifiAccessPoints(
        newWifiAccessPointsInfo: WifiAccessPointsInfo,
        lastWifiAccessPointsInfo: WifiAccessPointsInfo?,
    ): List<WifiAccessPoint> {
        // Each new access point keeps its own fields, and only measuredTimeRepeatCount is
        // replaced; the list order and size follow the new scan.
        return newWifiAccessPointsInfo.wifiAccessPoints.map { newPoint ->
            val matchingPoint =
                lastWifiAccessPointsInfo?.wifiAccessPoints?.find { old ->
                    isSameWifiAccessPoint(newPoint, old)
                }

            // The match uses the timestamp-sensitive comparison, so an access point seen again
            // with a new elapsedRealtimeMillis restarts at 0; a stored 3 becomes 4 only for an
            // identical entry.
            if (matchingPoint != null) {
                newPoint.copy(measuredTimeRepeatCount = matchingPoint.measuredTimeRepeatCount + 1)
            } else {
                newPoint.copy(measuredTimeRepeatCount = 0)
            }
        }
    }

    private fun computeRepeatedCount(
        newPlace: WifiAccessPointsInfo,
        lastPlace: WifiAccessPointsInfo?,
    ): Int {
        // Example: a stored repeatCount of 1 followed by the same access points with fresh
        // timestamps gives 2; a change in the list size, SSID, BSSID, signal, frequency or
        // capabilities gives 0.
        return if (isSameWifiAccessPointsInfo(newPlace, lastPlace)) {
            (lastPlace?.repeatCount ?: 0) + 1
        } else {
            0
        }
    }

    private fun isSameWifiAccessPoint(current: WifiAccessPoint, previous: WifiAccessPoint): Boolean {
        return current.ssid == previous.ssid &&
                current.bssid == previous.bssid &&
                current.signalStrength == previous.signalStrength &&
                current.frequency == previous.frequency &&
                current.capabilities == previous.capabilities &&
                current.elapsedRealtimeMillis == previous.elapsedRealtimeMillis
    }

    /**
     * This is isSameWifiAccessPoint without elapsedRealtimeMillis, and it is used only for the
     * scan-level repeat check.
     */
    private fun isSameWifiAccessPointIgnoringTiming(current: WifiAccessPoint, previous: WifiAccessPoint): Boolean {
        return current.ssid == previous.ssid &&
                current.bssid == previous.bssid &&
                current.signalStrength == previous.signalStrength &&
                current.frequency == previous.frequency &&
                current.capabilities == previous.capabilities
    }

    private fun isSameWifiAccessPointsInfo(
        newWifiInfo: WifiAccessPointsInfo,
        lastWifiInfo: WifiAccessPointsInfo?,
    ): Boolean {
        // An empty new scan, a missing previous scan, or a different access point count never
        // counts as a repeat.
        if (
            newWifiInfo.wifiAccessPoints.isEmpty() ||
            lastWifiInfo == null ||
            lastWifiInfo.wifiAccessPoints.size != newWifiInfo.wifiAccessPoints.size
        ) {
            return false
        }

        // Each new access point needs some match in the previous list, but matches are not paired
        // one to one, so duplicate entries can match the same previous access point.
        return newWifiInfo.wifiAccessPoints.all { newPoint ->
            lastWifiInfo.wifiAccessPoints.any { oldPoint ->
                isSameWifiAccessPointIgnoringTiming(newPoint, oldPoint)
            }
        }
    }
}
