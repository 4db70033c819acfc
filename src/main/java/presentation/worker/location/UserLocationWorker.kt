/*
 * Runs a periodic location-denoising loop and publishes each result as the user location and the
 * cached location. Starting reads the fetch interval once, then launches three child coroutines
 * under one start job: a fixed-interval fetch, a one-off fetch for when the user location is still
 * empty but valid signal data arrives during the first interval, and a watcher that switches
 * between remote and local denoising based on the remote error count. Fetch failures feed that
 * error count through handleRemoteError. While in local mode, a retry loop probes the remote
 * source and resets the count after enough successes. Stopping cancels the start job and so every
 * child.
 */
package presentation.worker.location

import app.api.error.AuthException
import app.api.error.ConfigException
import app.api.error.HttpException2
import app.clock2.CalbevanLocationLogger as DenoiseModeController
import app.config.CalbevanRemoteSwitchingModeConfig as RemoteSwitchingModeConfig
import app.core.coroutine.DispatcherProvider
import app.flow.intervalFlow
import app.flow.throttleFirst
import app.location.denoise2.AlternativeLocationByLatestDataUseCase
import app.location.denoise2.GetUserLocationFlowUseCase
import app.location.denoise2.RideResultSource
import app.location.denoise2.UpdateCachedLocationUseCase
import app.location.denoise2.UpdateLocationUseCase
import app.location13.LocationFlowUseCase
import app.location.validation.isInvalidDenoisedData
import app.usecase2.GetErrorCountInRemoteDenoiseFlowUseCase
import app.usecase2.GetSystemFetchingIntervalByMilliSecondFlowUseCase
import app.usecase2.PlusErrorCountInRemoteDenoisedUseCase
import app.usecase2.ResetErrorCountInRemoteDenoisedUseCase
import signal.usecase.GetCellTowersInfoUseCase
import signal.usecase.GetWifiAccessPointsInfoFlowUseCase
import location.usecase.GetLocationFlowUseCase
import location3.Location as Location2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import presentation.worker.SignalWorker
import kotlin.time.Duration.Companion.milliseconds

class UserLocationWorker(
    private val getSystemFetchingIntervalByMilliSecondFlowUseCase: GetSystemFetchingIntervalByMilliSecondFlowUseCase,
    private val getDenoisedLocationByLatestDataUseCase: RideResultSource,
    private val getRemoteDenoisedLocationByLatestDataUseCase: RideResultSource,
    private val updateUserLocationUseCase: UpdateLocationUseCase,
    private val getGpsLocationFlowUseCase: GetLocationFlowUseCase,
    private val updateCacheLocationUseCase: UpdateCachedLocationUseCase,
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val getNetworkLocationFlowUseCase: LocationFlowUseCase,
    private val getWifiAccessPointsInfoFlowUseCase: GetWifiAccessPointsInfoFlowUseCase,
    private val getCellTowersInfoFlowUseCase: GetCellTowersInfoUseCase,
    private val getErrorCountInRemoteDenoiseFlowUseCase: GetErrorCountInRemoteDenoiseFlowUseCase,
    private val calbevanRemoteSwitchingModeConfig: RemoteSwitchingModeConfig,
    private val resetErrorCountInRemoteDenoisedUseCase: ResetErrorCountInRemoteDenoisedUseCase,
    private val plusErrorCountInRemoteDenoisedUseCase: PlusErrorCountInRemoteDenoisedUseCase,
    private val getAlternativeLocationOnDenoisedLocationFailedByLatestDataUseCase: AlternativeLocationByLatestDataUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : SignalWorker {

    companion object

    /**
     * The scope itself is never cancelled; lifetime is controlled through startJob, whose children
     * are all launched with the start coroutine as their scope.
     */
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.ioDispatcher())

    private var startJob: Job? = null
    private var receiveFirstValidJob: Job? = null
    private var tryRemoteJob: Job? = null

    /**
     * Counts successful remote probes while in local mode. It is reset only when the switch-back
     * threshold is reached, so failures between successes do not clear it.
     */
    private val validRemoteCallCount = MutableStateFlow<Int>(0)

    override fun start() {
        // Cancelling first means a second start never leaves the previous loops running beside the
        // new ones.
        stop()

        startJob = scope.launch {
            // The interval is read once from the flow's current value, so later changes are not
            // seen until start is called again. If it is null, nothing is launched.
            getFetchingIntervalMillis()?.let {
                fetchDenoiseLocationContinuously(scope = this, intervalMillis = it)
                fetchDenoiseLocationOnReceiveFirstValidDataForFetching(
                    scope = this,
                    intervalMillis = it,
                )
                startCheckingBackToRemoteDenoiseIfEligible(scope = this, intervalMillis = it)
            }
        }
    }

    override fun stop() {
        // Cancelling the parent also cancels every coroutine launched from it, including
        // receiveFirstValidJob and tryRemoteJob, though those fields keep their stale references.
        startJob?.cancel()
        startJob = null
    }

    private fun fetchDenoiseLocationContinuously(scope: CoroutineScope, intervalMillis: Long) {
        scope.launch {
            intervalFlow(intervalMillis)
                .collect {
                    // Each tick launches a separate coroutine, so a slow fetch does not hold back
                    // the next tick and fetches can overlap.
                    getDenoisedOrAlternativeLocationAndUpdateLocation(scope = this)
                }
        }
    }

    private fun fetchDenoiseLocationOnReceiveFirstValidDataForFetching(scope: CoroutineScope, intervalMillis: Long) {
        receiveFirstValidJob = scope.launch {
            // Emits true only when there is no user location yet and the combined GPS, network,
            // Wi-Fi and cell data passes the denoise validity check. Non-true values are filtered
            // out and the rest are throttled with a 1000 ms period.
            combine(
                flow = isUserLocationEmptyFlow(),
                flow2 = isValidDenoisedLocationDataFlow()
            ) { flow1Value, flow2Value -> flow2Value && flow1Value }
                .filter { it }
                .throttleFirst(periodMillis = 1000)
                .collect(
                    FlowCollector<Boolean> {
                        // The fetch is a child of receiveFirstValidJob, so a fetch still running
                        // when the first interval ends is cancelled with it.
                        getDenoisedOrAlternativeLocationAndUpdateLocation(scope = this)
                    }
                )
        }

        // Only react to the first valid data during the first fetching interval
        scope.launch {
            delay(intervalMillis.milliseconds)
            // For example, with a 10000 ms interval this first-data trigger is live only for the
            // first 10 s after start, and the periodic loop takes over after that.
            receiveFirstValidJob?.cancel()
        }
    }

    private fun getDenoisedOrAlternativeLocationAndUpdateLocation(scope: CoroutineScope, isFirstFetching: Boolean = true) {
        scope.launch {
            // If the source succeeds with null, the alternative location is used instead. A
            // failure is either retried or counted and then followed by the alternative.
            getDenoisedLocation()
                .onSuccess {
                    if (it != null) {
                        updateUserAndCacheLocations(it)
                    } else {
                        getAlternativeLocationAndUpdateUserAndCacheLocations()
                    }
                }
                .onFailure {
                    // A 401 on the first attempt gets exactly one retry with isFirstFetching
                    // false. A second 401 falls into the else branch, where it counts as an
                    // HttpException2 error.
                    if (it.isUnauthorizedError() && isFirstFetching){
                        getDenoisedOrAlternativeLocationAndUpdateLocation(scope = this, isFirstFetching = false)
                    } else {
                        handleRemoteError(it)
                        getAlternativeLocationAndUpdateUserAndCacheLocations()
                    }
                }
        }
    }

    private suspend fun getAlternativeLocationAndUpdateUserAndCacheLocations() {
        getAlternativeLocationOnDenoisedLocationFailedByLatestData()?.let { updateUserAndCacheLocations(it) }
    }

    /**
     * Only an HttpException2 with code 401 qualifies; other auth-related exceptions do not.
     */
    private fun Throwable.isUnauthorizedError() = (this is HttpException2) && code == 401

    private fun getFetchingIntervalMillis() = getSystemFetchingIntervalByMilliSecondFlowUseCase.execute().value

    private fun getErrorCountFlow() = getErrorCountInRemoteDenoiseFlowUseCase.execute()

    private suspend fun getAlternativeLocationOnDenoisedLocationFailedByLatestData() =
        getAlternativeLocationOnDenoisedLocationFailedByLatestDataUseCase.execute()

    /**
     * Maps each user location emission to whether it is null.
     */
    private fun isUserLocationEmptyFlow() = getUserLocationFlowUseCase.execute().map { it == null }

    private fun isValidDenoisedLocationDataFlow(): Flow<Boolean> {
        return combine(
            getGpsLocationFlowUseCase.execute(),
            getNetworkLocationFlowUseCase.execute(),
            getWifiAccessPointsInfoFlowUseCase.execute(),
            getCellTowersInfoFlowUseCase.execute(),
        ) { gpsLocation, networkLocation, wifiAccessPoints, cellTowers ->
            !isInvalidDenoisedData(
                cellTowers = cellTowers?.cellTowers,
                wifiAccessPoints = wifiAccessPoints?.wifiAccessPoints,
                gpsLocation = gpsLocation,
                networkLocation = networkLocation,
            )
        }
    }

    /**
     * When the config is disabled, nothing runs, so the mode is never switched here.
     */
    private fun startCheckingBackToRemoteDenoiseIfEligible(
        scope: CoroutineScope,
        intervalMillis: Long,
    ) {
        scope.launch {
            if (calbevanRemoteSwitchingModeConfig.enable) {
                // With maxErrorCountToSwitchLocalDenoise of 3, counts 1, 2, 3, 4 map to false,
                // false, true, true. After distinctUntilChanged only false and then true reach the
                // collector, so the mode changes only when the threshold is crossed.
                getErrorCountFlow()
                    .map { calbevanRemoteSwitchingModeConfig.maxErrorCountToSwitchLocalDenoise <= it }
                    .distinctUntilChanged()
                    .collect { isSwitchToLocalDenoise ->
                        tryRemoteJob?.cancel()
                        // Any running probe loop has just been cancelled, so at most one probe
                        // loop exists. A new loop starts only on entering local mode.
                        updateDenoiseMode(isSwitchToLocalDenoise)
                        if (isSwitchToLocalDenoise) {
                            startTryingBackToRemoteDenoise(scope = this, intervalMillis = intervalMillis)
                        }
                    }
            }
        }
    }

    private fun startTryingBackToRemoteDenoise(scope: CoroutineScope, intervalMillis: Long) {
        tryRemoteJob =
            scope.launch {
                // The loop ends only after enough successful probes, or when its job is cancelled.
                var shouldTryGetRemoteDenoise = true
                var waitingTimeForTryingSendRequest = intervalMillis
                while (shouldTryGetRemoteDenoise) {
                    getRemoteDenoisedLocation()
                        .onSuccess {
                            // A success resets the backoff base. With a 10000 ms interval, a later
                            // non-401 failure waits 20000 ms, then 40000 ms, and so on.
                            waitingTimeForTryingSendRequest = intervalMillis * 2
                            incrementRemoteCallCount()
                            // Reaching the threshold resets both counters. Once the error count
                            // flow drops below its threshold, the watcher above switches back to
                            // remote mode and cancels this job.
                            if (validRemoteCallCount.value >= calbevanRemoteSwitchingModeConfig.maxValidRemoteCallCountToSwitchRemoteDenoise) {
                                shouldTryGetRemoteDenoise = false
                                resetRemoteCallCount()
                                resetErrorCountInRemoteDenoised()
                            } else {
                                delay(intervalMillis.milliseconds)
                            }
                        }
                        .onFailure {
                            // A 401 waits one plain interval and does not grow the backoff.
                            if (it.isUnauthorizedError()) {
                                delay(intervalMillis.milliseconds)
                            } else {
                                delay(waitingTimeForTryingSendRequest.milliseconds)
                                // Each non-401 failure doubles the next wait: 10000, 20000, 40000
                                // ms for a 10000 ms interval and no success in between.
                                waitingTimeForTryingSendRequest *= 2
                            }
                        }
                }
            }
    }

    private fun incrementRemoteCallCount() {
        validRemoteCallCount.update { count -> count + 1 }
    }

    private suspend fun getDenoisedLocation() = getDenoisedLocationByLatestDataUseCase.execute()

    private suspend fun getRemoteDenoisedLocation() = getRemoteDenoisedLocationByLatestDataUseCase.execute()

    private suspend fun updateUserLocation(location: Location2) = updateUserLocationUseCase.execute(location)

    private fun updateCacheLocation(location: Location2) = updateCacheLocationUseCase.execute(location)

    private fun updateDenoiseMode(isLocalDenoise: Boolean) {
        if (isLocalDenoise) {
            DenoiseModeController.switchToLocalDenoiseAndStartWaitingForReturnToRemoteDenoise()
        } else {
            DenoiseModeController.backToRemoteDenoise()
        }
    }

    private suspend fun updateUserAndCacheLocations(location: Location2) {
        // The user location is updated before the cache, and the cache update runs only after the
        // suspend call returns.
        updateUserLocation(location)
        updateCacheLocation(location)
    }

    private fun handleRemoteError(throwable: Throwable) {
        when (throwable) {
            is HttpException2, is ConfigException, is AuthException -> plusErrorCountInRemoteDenoised()
            else -> {
                val errorShouldBeIgnoreStr = throwable.toString()
                // Other throwables are matched by their string form, so only failures whose text
                // contains "UnknownHostException" count; everything else is ignored for mode
                // switching.
                if (errorShouldBeIgnoreStr.contains("UnknownHostException")) {
                    plusErrorCountInRemoteDenoised()
                }
            }
        }
    }

    private fun plusErrorCountInRemoteDenoised() {
        plusErrorCountInRemoteDenoisedUseCase.execute()
    }

    private fun resetErrorCountInRemoteDenoised() {
        resetErrorCountInRemoteDenoisedUseCase.execute()
    }

    private fun resetRemoteCallCount() {
        validRemoteCallCount.update { 0 }
    }
}
