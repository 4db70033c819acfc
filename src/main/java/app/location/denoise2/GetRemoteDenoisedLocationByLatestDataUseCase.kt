/*
 * Builds a denoise request from the latest device signals and sends it to the remote denoiser.
 * execute calls getLatestDenoisedLocation, which uses getDenoisedLocationRequest to gather cell
 * towers, Wi-Fi access points, GPS and network fixes, the last user location, a method string and
 * the location history, each from its own injected use case. The request goes to the remote use
 * case only when validDenoisedLocationOrNull yields it; otherwise a failure Result is returned and
 * no remote call is made.
 */
package app.location.denoise2

import app.usecase2.RemoteDenoiseMethodResolver
import location.usecase.GetLocationFlowUseCase
import kotlinx.coroutines.flow.firstOrNull
import location3.DenoisedLocationRequest
import location3.Location
import location3.LocationHistory
import app.location.domain.LocationSnapshotProvider
import app.location13.LocationFlowUseCase
import app.location.scan.CellTowersInfo
import app.location.scan.WifiAccessPointsInfo
import signal.usecase.GetCellTowersInfoUseCase
import signal.usecase.GetWifiAccessPointsInfoFlowUseCase

/**
 * Implements RideResultSource, so callers get a Location Result from execute() without knowing how
 * the request is built.
 */
open class GetRemoteDenoisedLocationByLatestDataUseCase(
    private val fetchRemoteDenoisedLocationUseCase: RemoteDenoisedLocationUseCase,
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val getCellTowersInfoFlowUseCase: GetCellTowersInfoUseCase,
    private val getWifiAccessPointsInfoFlowUseCase: GetWifiAccessPointsInfoFlowUseCase,
    private val getGpsLocationFlowUseCase: GetLocationFlowUseCase,
    private val getNetworkLocationFlowUseCase: LocationFlowUseCase,
    private val getRemoteDenoiseMethodUseCase: RemoteDenoiseMethodResolver,
    private val getLocationHistoryUseCase: LocationSnapshotProvider,
) : RideResultSource {
    override suspend fun execute() = getLatestDenoisedLocation()

    /**
     * A null request short-circuits to Result.failure, while the remote use case's own Result,
     * success or failure, is passed through unchanged.
     */
    private suspend fun getLatestDenoisedLocation(): Result<Location> =
        getDenoisedLocationRequest()?.let {
            getRemoteDenoisedLocation(it)
        }
            ?: Result.failure(Exception("All requirement fields for get denoise location not exist"))


    /**
     * Non-suspending read of the current value from the GPS use case, so a missing fix gives null
     * instead of waiting for one.
     */
    private fun getGpsLocation(): Location? =
        getGpsLocationFlowUseCase.execute().value

    private fun getNetworkLocation() =
        getNetworkLocationFlowUseCase.execute().value

    /**
     * Missing signal info is filled with defaults. No cell data gives an empty tower list and a
     * null repeat count. No Wi-Fi data gives an empty list, a null repeat count and isWifiEnabled
     * false. For example, with no cell info and Wi-Fi info reporting isWifiEnabled true, the
     * request gets cellTowers = [], cellTowersRepeatCount = null and isWifiEnabled = true.
     */
    suspend fun getDenoisedLocationRequest(): DenoisedLocationRequest? {
        val cellTowersInfo: CellTowersInfo? = getCellTowersInfo()
        val wifiAccessPointsInfo: WifiAccessPointsInfo? = getWifiAccessPointsInfo()

        val cellTowers =
            cellTowersInfo?.cellTowers ?: emptyList()

        val wifiAccessPoints =
            wifiAccessPointsInfo?.wifiAccessPoints ?: emptyList()

        val gpsLocation: Location? = getGpsLocation()
        val networkLocation: Location? = getNetworkLocation()

        val cellTowersRepeatCount: Int? = cellTowersInfo?.repeatedCount
        val wifiAccessesRepeated: Int? = wifiAccessPointsInfo?.repeatCount
        val isWifiEnabled: Boolean = wifiAccessPointsInfo?.isWifiEnabled ?: false

        val lastLocation: Location? = getLastLocation()
        // The resolver's method string is sent as the request's motionState.
        val motionState: String? = getRemoteDenoiseMethod()
        val locationHistory: LocationHistory = getLocationHistory()

        val denoisedLocationRequest: DenoisedLocationRequest = DenoisedLocationRequest(
            cellTowers = cellTowers,
            wifiAccessPoints = wifiAccessPoints,
            gpsLocation = gpsLocation,
            networkLocation = networkLocation,
            cellTowersRepeatCount = cellTowersRepeatCount,
            wifiAccessPointsRepeatCount = wifiAccessesRepeated,
            isWifiEnabled = isWifiEnabled,
            lastLocation = lastLocation,
            motionState = motionState,
            history = locationHistory
        )
        // A null from validDenoisedLocationOrNull is what turns into the failure Result in
        // getLatestDenoisedLocation.
        return denoisedLocationRequest.validDenoisedLocationOrNull
    }

    private fun getCellTowersInfo(): CellTowersInfo? {
        return getCellTowersInfoFlowUseCase.execute().value
    }

    /**
     * Suspends until the user location flow emits its first item or completes, so an empty flow or
     * a null first item gives null.
     */
    private suspend fun getLastLocation(): Location? =
        getUserLocationFlowUseCase.execute().firstOrNull()

    private fun getWifiAccessPointsInfo(): WifiAccessPointsInfo? {
        return getWifiAccessPointsInfoFlowUseCase.execute().value
    }

    private fun getRemoteDenoiseMethod(): String? {
        return getRemoteDenoiseMethodUseCase.execute()
    }

    private fun getLocationHistory(): LocationHistory {
        return getLocationHistoryUseCase.execute()
    }

    private suspend fun getRemoteDenoisedLocation(
        denoisedLocationRequest: DenoisedLocationRequest
    ): Result<Location> = fetchRemoteDenoisedLocationUseCase.execute(denoisedLocationRequest)

}
