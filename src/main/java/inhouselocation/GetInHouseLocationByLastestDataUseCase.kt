/*
 * Builds an in-house location request from the latest cell tower and Wi-Fi scan snapshots plus the
 * first emitted user location, then hands it to GetInHouseLocationUseCase. The scans are read from
 * current values without waiting, while the location is awaited. If validInHouseLocationOrNull
 * rejects the request, execute returns a ValidationException failure and skips the lookup.
 */
package inhouselocation

import app.api.error.ValidationException
import app.location.denoise2.GetUserLocationFlowUseCase
import app.location.scan.CellTowersInfo
import app.location.scan.WifiAccessPointsInfo
import location3.InHouseLocationRequest
import location3.Location
import signal.usecase.GetCellTowersInfoUseCase
import signal.usecase.GetWifiAccessPointsInfoFlowUseCase
import kotlinx.coroutines.flow.firstOrNull

class GetInHouseLocationByLastestDataUseCase(
    private val getInHouseLocationUseCase: GetInHouseLocationUseCase,
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val getCellTowersInfoFlowUseCase: GetCellTowersInfoUseCase,
    private val getWifiAccessPointsInfoFlowUseCase: GetWifiAccessPointsInfoFlowUseCase
) {
    @Suppress("ReturnCount")
    suspend fun execute(): Result<Location> {

        return getInHouseLocationRequest()
            ?.let { request ->
                getInHouseLocationUseCase.execute(request)
            }
            ?: Result.failure(ValidationException("All requirement fields for get in house location not exist"))

    }

    private suspend fun getInHouseLocationRequest(): InHouseLocationRequest? {

        var lastCellTowersInfo: CellTowersInfo?
        var lastWifiAccessPointsInfo: WifiAccessPointsInfo?
        var lastLocation: Location?

        lastCellTowersInfo = getCellTowersInfo()
        lastWifiAccessPointsInfo = getWifiAccessPointsInfo()
        lastLocation = getLastLocation()

        // Missing scans become empty lists and Wi-Fi counts as disabled, while the repeat counts
        // and location stay null; validity is decided by validInHouseLocationOrNull.
        return InHouseLocationRequest(
            lastCellTowersInfo?.cellTowers ?: emptyList(),
            lastWifiAccessPointsInfo?.wifiAccessPoints ?: emptyList(),
            lastCellTowersInfo?.repeatedCount,
            lastWifiAccessPointsInfo?.repeatCount,
            lastWifiAccessPointsInfo?.isWifiEnabled ?: false,
            lastLocation
        ).validInHouseLocationOrNull

    }

    private suspend fun getLastLocation(): Location? {
        // Suspends until the flow emits, giving null only if it completes empty.
        return getUserLocationFlowUseCase.execute().firstOrNull()
    }

    private fun getCellTowersInfo(): CellTowersInfo? {
        // Takes the current snapshot, so no scan yet gives null.
        return getCellTowersInfoFlowUseCase.execute().value
    }

    private fun getWifiAccessPointsInfo(): WifiAccessPointsInfo? {
        return getWifiAccessPointsInfoFlowUseCase.execute().value
    }
}
