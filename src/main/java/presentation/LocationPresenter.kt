/*
 * Picks which location signal workers run, based on the stored app mode and the system fetching
 * interval. The constructor starts the application worker and launches two collectors. Each time
 * either flow emits, all mode workers are stopped, location history is cleared and the set
 * matching the current mode is started again, all under one mutex so two rebuilds do not overlap.
 * start() only writes settings: the Pro Default modes first store the API key and fetch a token
 * with doubling retries, and write the mode only after a token is saved. The other modes write the
 * mode at once.
 */
package presentation

import app.auth2.RideType
import app.auth2.TokenInfo
import app.api.error.HttpException2
import app.clock2.CalbevanLocationLogger as LocationLogger
import app.config.CalbevanGeoLocationDataConfig as GeoLocationConfig2
import app.config.MapMode
import app.config.toAppMode
import app.core.coroutine.DispatcherProvider
import app.location.domain.ClearLocationHistoryUseCase
import app.usecase2.GetAppModeFlowUseCase
import app.usecase2.GetSystemFetchingIntervalByMilliSecondFlowUseCase
import app.usecase2.NewTokenFetcher
import app.usecase2.UpdateApiKeyUseCase
import app.usecase2.UpdateAppModeUseCase
import app.usecase2.UpdateDenoiseMethodUseCase
import app.usecase2.UpdateTokenInfoUseCase
import presentation.worker.SignalWorker
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class LocationPresenter(
    private val updateAppModeUseCase: UpdateAppModeUseCase,
    private val updateApiKeyUseCase: UpdateApiKeyUseCase,
    private val getNewTokenUseCase: NewTokenFetcher,
    private val updateTokenInfoUseCase: UpdateTokenInfoUseCase,
    private val getAppModeFlowUseCase: GetAppModeFlowUseCase,
    private val getFetchingIntervalUseCase: GetSystemFetchingIntervalByMilliSecondFlowUseCase,
    private val updateDenoiseMethodUseCase: UpdateDenoiseMethodUseCase,
    private val resetLocationHistoryUseCase: ClearLocationHistoryUseCase,
    private val gpsLocationWorker: SignalWorker,
    private val networkLocationWorker: SignalWorker,
    private val userLocationWorker: SignalWorker,
    private val cellTowerWorker: SignalWorker,
    private val wifiWorker: SignalWorker,
    private val inHouseLocationWorker: SignalWorker,
    private val applicationWorker: SignalWorker,
    private val geoLocationDataConfig: GeoLocationConfig2,
    coroutineDispatcherProvider: DispatcherProvider
) {

    /**
     * Every coroutine in this class runs in this scope on the provided IO dispatcher, including
     * the collectors, the setup and the token retries.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcherProvider.ioDispatcher())
    private val mutex = Mutex()

    /**
     * launch returns at once, so construction does not block, and the first worker setup happens
     * when each flow delivers its first value.
     */
    init {
        startApplicationWorker()
        observeAppMode()
        observeFetchingInterval()
    }

    fun saveTokenInfo(tokenInfo: TokenInfo) {
        updateTokenInfoUseCase.execute(tokenInfo)
    }

    /**
     * Runs the given block while holding the workers' mutex.
     */
    private suspend fun actionOnWorkers(block: suspend () -> Unit) {
        // Both collectors can call setupWorkers at the same time, and this lock keeps one stop,
        // reset and restart sequence from interleaving with another.
        mutex.withLock {
            block()
        }
    }

    /**
     * A null interval stops Normal and Remote Pro modes from starting any worker after a rebuild.
     */
    private fun hasFetchingInterval() = getFetchingInterval() != null

    fun getAppModeFlow() = getAppModeFlowUseCase.execute()

    /**
     * This reads the flow's current value, not the collected item, so setupWorkers uses the latest
     * mode even when the interval flow triggered it.
     */
    fun getAppMode() = getAppModeFlow().value

    fun getFetchingInterval() = getFetchingIntervalFlow().value

    private fun getFetchingIntervalFlow() = getFetchingIntervalUseCase.execute()

    /**
     * Only an HttpException2 with code 401 counts, and any other failure makes startGetTokenInfo
     * retry.
     */
    private fun isUnauthorized(exception: Throwable) = exception is HttpException2 && exception.code == 401

    private fun observeAppMode() {
        coroutineScope.launch {
            getAppModeFlowUseCase.execute().collect {
                LocationLogger.changeAppMode(it)
                setupWorkers()
            }
        }
    }

    private fun observeFetchingInterval() {
        coroutineScope.launch {
            getFetchingIntervalFlow().collect {
                LocationLogger.changeSystemFetchingInterval(it)
                setupWorkers()
            }
        }
    }

    /**
     * Every rebuild starts from nothing: it stops all six mode workers and clears history before
     * starting a subset, even when only the interval changed.
     */
    private suspend fun setupWorkers() = actionOnWorkers {
        stopAndResetHistory()

        // Each RideType value must have a branch here, and a new mode needs its own worker set.
        when (getAppMode()) {
            RideType.Normal -> startNormalMode()
            RideType.ProRemoteDefault, RideType.ProRemoteCustom -> startRemoteProMode()
            RideType.ProLocalDefault, RideType.ProLocalCustom -> startLocalProMode()
        }
    }

    private fun startNormalMode() {
        if (hasFetchingInterval()) startNormalWorkers()
    }

    private fun startRemoteProMode() {
        if (hasFetchingInterval()) startRemoteProWorkers()
    }

    /**
     * Local Pro is the only mode that still runs workers without an interval, and only when the
     * geo location config is enabled.
     */
    private fun startLocalProMode() {
        if (hasFetchingInterval()) startLocalProWorkers()
        else if (isGeoLocationEnabled()) startLocalProFallbackWorkers()
    }

    private fun isGeoLocationEnabled(): Boolean {
        return geoLocationDataConfig.enable
    }

    private fun startNormalWorkers() {
        gpsLocationWorker.start()
        userLocationWorker.start()
    }

    /**
     * This is the Remote Pro set plus the in-house worker, while Normal uses GPS and user location
     * only.
     */
    private fun startLocalProWorkers() {
        gpsLocationWorker.start()
        networkLocationWorker.start()
        cellTowerWorker.start()
        wifiWorker.start()
        inHouseLocationWorker.start()
        userLocationWorker.start()
    }

    private fun startRemoteProWorkers() {
        gpsLocationWorker.start()
        networkLocationWorker.start()
        cellTowerWorker.start()
        wifiWorker.start()
        userLocationWorker.start()
    }

    private fun startApplicationWorker() {
        applicationWorker.start()
    }

    open fun start(startMode: MapMode) {
        coroutineScope.launch { startSetup(startMode) }
    }

    open fun updateDenoiseMethod(denoiseMethod: String) {
        coroutineScope.launch { updateDenoiseMethodUseCase.execute(denoiseMethod) }
    }

    /**
     * Only the two Default Pro variants carry an API key and go through the token fetch, and the
     * Normal and Custom variants write their mode at once.
     */
    private fun startSetup(mapMode: MapMode) {
        coroutineScope.launch {
            when (mapMode) {
                is MapMode.ProMode.LocalMode.Default -> updateApiKeyAndMode(
                    mapMode.apiKey,
                    mapMode.toAppMode()
                )

                is MapMode.ProMode.RemoteMode.Default -> updateApiKeyAndMode(
                    mapMode.apiKey,
                    mapMode.toAppMode()
                )

                is MapMode.Normal,
                is MapMode.ProMode.RemoteMode.Custom,
                is MapMode.ProMode.LocalMode.Custom -> updateAppMode(mapMode.toAppMode())
            }
        }
    }

    private fun updateApiKeyAndMode(apiKey: String, rideType: RideType) {
        updateApiKey(apiKey)
        startGetTokenInfo(rideType)
    }

    /**
     * Workers are not started here, because the new mode reaches them through the mode collector.
     */
    private fun startGetTokenInfo(appMode: RideType) {
        coroutineScope.launch {
            var shouldTryGetInit = true
            // The wait doubles after each non-401 failure: 1000 ms, then 2000 ms, then 4000 ms,
            // and so on, until a fetch succeeds.
            var waitingTimeForTryingSendRequest = 1000L
            do {
                val result = getNewTokenUseCase.execute()
                if (result.isSuccess) {
                    // The token is saved before the mode is written, so it is stored by the time
                    // the mode changes.
                    saveTokenInfo(result.getOrThrow())
                    updateAppMode(appMode)
                    shouldTryGetInit = false
                }
                // On success this is null and the block is skipped, and a 401 logs an invalid API
                // key and ends the loop without writing the mode.
                result.exceptionOrNull()?.let { exception ->
                    if (isUnauthorized(exception)) {
                        LocationLogger.invalidApiKeyLog()
                        shouldTryGetInit = false
                    } else {
                        delay(waitingTimeForTryingSendRequest.milliseconds)
                        waitingTimeForTryingSendRequest *= 2
                        LocationLogger.calbevanLocationStillTryingToSwitchToProModeLog()
                    }
                }
            } while (shouldTryGetInit)
        }
    }

    /**
     * This fallback uses no GPS, network or user location worker, only cell tower, Wi-Fi and
     * in-house sources.
     */
    private fun startLocalProFallbackWorkers() {
        cellTowerWorker.start()
        wifiWorker.start()
        inHouseLocationWorker.start()
    }

    /**
     * The application worker is not stopped here, so it keeps running across mode and interval
     * changes.
     */
    private fun stopWorkers() {
        userLocationWorker.stop()
        cellTowerWorker.stop()
        wifiWorker.stop()
        inHouseLocationWorker.stop()
        networkLocationWorker.stop()
        gpsLocationWorker.stop()
    }

    private fun stopAndResetHistory() {
        stopWorkers()
        // History is cleared after the workers stop, on every rebuild.
        resetLocationHistoryUseCase.execute()
    }

    private fun updateApiKey(apiKey: String) {
        updateApiKeyUseCase.execute(apiKey)
    }

    private fun updateAppMode(appMode: RideType) {
        updateAppModeUseCase.execute(appMode)
    }

    companion object
}
