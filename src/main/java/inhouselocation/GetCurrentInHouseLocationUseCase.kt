/*
 * Builds an in-house location request from cell tower and Wi-Fi scans that run in parallel, plus
 * the cached last location, then hands it to GetInHouseLocationUseCase to resolve. Each scan runs
 * under safeAsync with half of the caller's timeout. A scan that yields null contributes empty
 * lists and null repeat counts. execute returns null when validInHouseLocationOrNull rejects the
 * request or when resolution fails.
 */
package inhouselocation

import app.core.coroutine.safeAsync
import app.location.denoise2.CachedLocationUseCase
import app.location.scan.CellTowersInfo
import app.location.scan.WifiAccessPointsInfo
import kotlinx.coroutines.coroutineScope
import location3.InHouseLocationRequest
import location3.Location as Location2
import signal.usecase.GatedCurrentCellTowersInfoUseCase
import signal.usecase.GatedCurrentWifiAccessPointsInfoUseCase

open class GetCurrentInHouseLocationUseCase(
    private val getCurrentCellTowersInfoIfEligibleUseCase: GatedCurrentCellTowersInfoUseCase,
    private val getCurrentWifiAccessPointsIfEligibleUseCase: GatedCurrentWifiAccessPointsInfoUseCase,
    private val getInHouseLocationUseCase: GetInHouseLocationUseCase,
    private val getCachedLocationUseCase: CachedLocationUseCase
) {
    // The signal scans are given half of the timeout.
    open suspend fun execute(timeoutMs: Long): Location2? {
        // Integer division applies: 3001 ms gives each scan 1500 ms. A null request skips
        // resolution entirely.
        val request = getInHouseLocationRequest(timeoutMs / 2) ?: return null
        return getWelriLin(request)
    }

    private suspend fun getInHouseLocationRequest(
        timeoutMs: Long
    ): InHouseLocationRequest? = coroutineScope {
        // Both scans are started before either is awaited, so they run concurrently.
        // coroutineScope does not return until both finish.
        val cellTowersInfoAsync = safeAsync(timeoutMs) {
            fetchCellTowersInfo()
        }

        val wifiAccessPointsInfoAsync = safeAsync(timeoutMs) {
            fetchWifiAccessPointsInfo()
        }

        val cellTowersInfo = cellTowersInfoAsync.await()
        val wifiAccessPointsInfo = wifiAccessPointsInfoAsync.await()

        // Missing scan data maps to empty lists, null counts and isWifiEnabled false. The cached
        // location is read only after both scans complete.
        return@coroutineScope InHouseLocationRequest(
            cellTowers = cellTowersInfo?.cellTowers.orEmpty(),
            wifiAccessPoints = wifiAccessPointsInfo?.wifiAccessPoints.orEmpty(),
            cellTowersRepeatCount = cellTowersInfo?.repeatedCount,
            wifiAccessPointsRepeatCount = wifiAccessPointsInfo?.repeatCount,
            isWifiEnabled = wifiAccessPointsInfo?.isWifiEnabled ?: false,
            lastLocation = getCachedLocation()
        ).validInHouseLocationOrNull
    }

    private suspend fun fetchCellTowersInfo(): CellTowersInfo? =
        getCurrentCellTowersInfoIfEligibleUseCase.execute()

    private suspend fun fetchWifiAccessPointsInfo(): WifiAccessPointsInfo? =
        getCurrentWifiAccessPointsIfEligibleUseCase.execute()

    /**
     * getOrNull maps a failed result to null, so callers only ever see a location or null.
     */
    private suspend fun getWelriLin(request: InHouseLocationRequest): Location2? =
        getInHouseLocationUseCase.execute(request).getOrNull()

    /**
     * A failed cache lookup becomes null and is sent as a null lastLocation.
     */
    private fun getCachedLocation(): Location2? = getCachedLocationUseCase.execute().getOrNull()
}
