/*
 * Builds a location-denoising request from current device data, sends it to a remote service and
 * returns the denoised location, or null. execute gives half its timeout to gathering GPS and
 * network fixes and cell tower and Wi-Fi scans, all started concurrently through safeAsync. It
 * then adds the first emitted user location, the remote denoise method and the location history.
 * The assembled request passes through validDenoisedLocationOrNull, and a null there skips the
 * remote call.
 */
package app.location.denoise2

import app.core.coroutine.safeAsync
import app.usecase2.RemoteDenoiseMethodResolver
import location.usecase.GetCurrentLocationUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import location3.DenoisedLocationRequest
import location3.Location as Location2
import location3.LocationHistory
import app.location.domain.LocationSnapshotProvider
import app.location13.FetchCurrentLocationUseCase
import app.location.scan.CellTowersInfo
import app.location.scan.WifiAccessPointsInfo
import signal.usecase.GatedCurrentCellTowersInfoUseCase
import signal.usecase.GatedCurrentWifiAccessPointsInfoUseCase

open class GetRemoteDenoisedLocationByCurrentDataUseCase(
    private val getCurrentGpsLocationUseCase: GetCurrentLocationUseCase,
    private val getCurrentNetworkLocationUseCase: FetchCurrentLocationUseCase,
    private val getCurrentCellTowersInfoIfEligibleUseCase: GatedCurrentCellTowersInfoUseCase,
    private val getCurrentWifiAccessPointsIfEligibleUseCase: GatedCurrentWifiAccessPointsInfoUseCase,
    private val fetchRemoteDenoisedLocationUseCase: RemoteDenoisedLocationUseCase,
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val getRemoteDenoiseMethodUseCase: RemoteDenoiseMethodResolver,
    private val getLocationHistoryUseCase: LocationSnapshotProvider
) : RideByIdLoader {

    /**
     * Integer division applies, so a timeout of 7 gives 3 to each collection task. The other half
     * is not passed on to the remote call.
     */
    override suspend fun execute(timeout: Long): Location2? {
        // Half of the timeout is spent collecting the request data.
        return getDenoisedLocationRequest(
            timeout = timeout / 2
        )?.let { request ->
            getRemoteDenoisedLocation(request)
        }
    }

    internal suspend fun getCurrentGpsLocation(): Location2? {
        return getCurrentGpsLocationUseCase.execute()
    }

    internal suspend fun getCurrentNetworkLocation(): Location2? {
        return getCurrentNetworkLocationUseCase.execute()
    }

    suspend fun getCurrentCellTowersInfo(): CellTowersInfo? {
        return getCurrentCellTowersInfoIfEligibleUseCase.execute()
    }

    suspend fun getCurrentWifiAccessPoints(): WifiAccessPointsInfo? {
        return getCurrentWifiAccessPointsIfEligibleUseCase.execute()
    }

    suspend fun getDenoisedLocationRequest(timeout: Long): DenoisedLocationRequest? {
        // All four tasks are started before any await, so they overlap instead of running one
        // after another; coroutineScope keeps them as children of this call.
        return coroutineScope {
            val gps = safeAsync(timeout = timeout) {
                getCurrentGpsLocation()
            }
            val network = safeAsync(timeout = timeout) {
                getCurrentNetworkLocation()
            }
            val cellTowersInfoDeferred = safeAsync(timeout = timeout) {
                getCurrentCellTowersInfo()
            }
            val wifiAccessPoints = safeAsync(timeout = timeout) {
                getCurrentWifiAccessPoints()
            }

            val gpsLocation = gps.await()
            val networkLocation = network.await()
            val cellTowersInfo = cellTowersInfoDeferred.await()
            val wifiAccessPointsInfo = wifiAccessPoints.await()

            // A missing cell or Wi-Fi result becomes an empty list, Wi-Fi counts as disabled, and
            // both repeat counts stay null. The last location, denoise method and history are
            // fetched one after another after the awaits, outside the per-task timeout.
            DenoisedLocationRequest(
                cellTowers = cellTowersInfo?.cellTowers ?: emptyList(),
                wifiAccessPoints = wifiAccessPointsInfo?.wifiAccessPoints ?: emptyList(),
                gpsLocation = gpsLocation,
                networkLocation = networkLocation,
                cellTowersRepeatCount = cellTowersInfo?.repeatedCount,
                wifiAccessPointsRepeatCount = wifiAccessPointsInfo?.repeatCount,
                isWifiEnabled = wifiAccessPointsInfo?.isWifiEnabled ?: false,
                lastLocation = getFirstUserLocation(),
                motionState = getRemoteDenoiseMethod(),
                history = getLocationHistory()
            ).validDenoisedLocationOrNull
        }
    }

    fun getLocationHistory(): LocationHistory {
        return getLocationHistoryUseCase.execute()
    }

    fun getRemoteDenoiseMethod(): String? {
        return getRemoteDenoiseMethodUseCase.execute()
    }

    /**
     * Only the first emission is used; if the flow completes without emitting, the result is null.
     */
    suspend fun getFirstUserLocation(): Location2? {
        return getUserLocationFlowUseCase.execute()
            .firstOrNull()
    }

    /**
     * A failed result becomes null instead of throwing, so callers cannot tell a remote failure
     * from an empty answer.
     */
    suspend fun getRemoteDenoisedLocation(request: DenoisedLocationRequest): Location2? {
        return fetchRemoteDenoisedLocationUseCase.execute(request)
            .getOrNull()
    }
}
