/*
 * Periodically fetches the latest in-house location and passes each successful result to the
 * shared location handler. It does this only when the app is in a pro ride mode and the
 * geo-location config is enabled. start first cancels any earlier run and then launches one job
 * that owns all the polling coroutines, so stop ends every one of them.
 */
package presentation.worker.location

import app.auth2.RideType
import app.config.CalbevanGeoLocationDataConfig as GeoLocationConfig2
import app.core.coroutine.DispatcherProvider
import app.flow.intervalFlow
import app.location.domain.HandleLocationUseCase as LocationSource
import app.usecase2.GetAppModeFlowUseCase
import inhouselocation.GetInHouseLocationByLastestDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import presentation.worker.SignalWorker

class InHouseLocationWorker(
    private val getInHouseLocationByLastestDataUseCase: GetInHouseLocationByLastestDataUseCase,
    private val handleLocationUpdateUseCase: LocationSource,
    private val calbevanGeoLocationDataConfig: GeoLocationConfig2,
    private val getAppModeFlowUseCase: GetAppModeFlowUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : SignalWorker {
    private var workerJob: Job? = null
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.ioDispatcher())

    /**
     * This is read once per start call, so a later change of mode or config has no effect until
     * start runs again.
     */
    private val shouldFetchInHouseLocation: Boolean get() = isProMode(getAppMode()) && calbevanGeoLocationDataConfig.enable

    private fun fetchInHouseLocationContinuously(scope: CoroutineScope) {
        scope.launch {
            intervalFlow(getFetchingIntervalMs()).collect {
                // Each tick launches a separate child coroutine, so a slow fetch does not hold up
                // the next tick. All of these children belong to the job launched in start, so
                // cancelling that job stops them.
                getAndUpdateInHouseLocation(this)
            }
        }
    }

    private fun getAndUpdateInHouseLocation(scope: CoroutineScope) {
        scope.launch {
            // A failed result is dropped without any action, and the next tick simply tries again.
            getInHouseLocationByLastestDataUseCase.execute().onSuccess {
                handleLocationUpdateUseCase.execute(it)
            }
        }
    }

    private fun getAppMode() = getAppModeFlowUseCase.execute().value

    private fun getFetchingIntervalMs() = calbevanGeoLocationDataConfig.inHouseNetworkFetchingIntervalMs

    private fun isProMode(rideType: RideType): Boolean {
        return when (rideType) {
            RideType.ProLocalDefault,
            RideType.ProLocalCustom,
            -> true

            else -> false
        }
    }

    override fun start() {
        stop()
        workerJob = scope.launch {
            if (shouldFetchInHouseLocation) {
                fetchInHouseLocationContinuously(this)
            }
        }
    }

    override fun stop() {
        workerJob?.cancel()
        workerJob = null
    }
}
