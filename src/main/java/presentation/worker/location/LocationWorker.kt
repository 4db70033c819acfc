/*
 * Runs a single background job that waits for location permission, reads the system fetching
 * interval once, and forwards every location emitted by the live provider to the shared handler.
 * Subclasses choose only the provider and whether missing permission is logged. start always
 * cancels the previous job first, so each instance has at most one collection active.
 */
package presentation.worker.location

import app.clock2.CalbevanLocationLogger
import app.core.coroutine.DispatcherProvider
import app.location.domain.LiveLocationProvider
import app.location.domain.HandleLocationUseCase as LocationSource
import app.usecase2.GetSystemFetchingIntervalByMilliSecondFlowUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import location.usecase.IsGpsPermissionGrantedUseCase
import location3.Location as Location2
import presentation.worker.SignalWorker
import kotlin.time.Duration.Companion.milliseconds

abstract class LocationWorker(
    private val isLocationPermissionGrantedUseCase: IsGpsPermissionGrantedUseCase,
    private val getSystemFetchingIntervalByMilliSecondFlowUseCase: GetSystemFetchingIntervalByMilliSecondFlowUseCase,
    private val handleLocationUpdateUseCase: LocationSource,
    private val getLiveLocationFlowUseCase: LiveLocationProvider,
    private val showPermissionWarning: Boolean,
    coroutineDispatcherProvider: DispatcherProvider,
) : SignalWorker {
    private var workerJob: Job? = null
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.ioDispatcher())

    private fun observeLocation(intervalMs: Long): Flow<Location2> {
        return getLiveLocationFlowUseCase.execute(intervalMs)
    }

    private fun getSystemFetchingInterval(): Long? {
        return getSystemFetchingIntervalByMilliSecondFlowUseCase.execute().value
    }

    private fun isLocationPermissionGranted(): Boolean {
        return isLocationPermissionGrantedUseCase.execute()
    }

    private fun showPermissionNotGrantedWarning() {
        if (showPermissionWarning) CalbevanLocationLogger.locationPermissionNotGrantedYet()
    }

    private suspend fun startFetchingLocation() {
        waitUntilPermissionGranted()
        // If the interval is null, the job ends without collecting anything and is not retried
        // until start is called again. The interval is read only once, so a later change needs a
        // restart.
        getSystemFetchingInterval()?.let { systemFetchingInterval ->
            observeLocation(systemFetchingInterval).collect {
                // Collection runs until the provider's flow completes or stop cancels the job.
                handleLocationUpdateUseCase.execute(it)
            }
        }
    }

    private suspend fun waitUntilPermissionGranted() {
        // Checks again every 2000 ms. delay is cancellable, so stop ends the wait instead of
        // leaving this loop running.
        while (!isLocationPermissionGranted()) {
            showPermissionNotGrantedWarning()
            delay(WAITING_TIME_FOR_RECEIVE_LOCATION_PERMISSION_BY_MILLISECONDS.milliseconds)
        }
    }

    override fun start() {
        stop()
        workerJob = scope.launch { startFetchingLocation() }
    }

    override fun stop() {
        workerJob?.cancel()
        workerJob = null
    }

    companion object {
        const val WAITING_TIME_FOR_RECEIVE_LOCATION_PERMISSION_BY_MILLISECONDS = 2000L
    }
}
