/*
 * Turns location requests into coroutine jobs on an IO-dispatcher scope, tracked per listener. A
 * live request registers a SystemFetchingInterval and then collects the non-null location flow,
 * throttled to that interval, and passes each value to the listener. The job and its interval are
 * stored together so that removal can undo both. A one-shot request asks the denoised provider for
 * a location with a timeout, and its job removes its own entry once it finishes or is cancelled.
 * Only the one-shot map is accessed under a lock.
 */
package calbevan.location2

import app.core.coroutine.DispatcherProvider
import app.usecase2.AddSystemFetchingIntervalUseCase
import app.usecase2.RemoveSystemFetchingIntervalUseCase
import app.flow.throttleLatest
import app.auth2.SystemFetchingInterval
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import location2.LocationListener2
import app.location.domain.DenoisedLocationProvider
import app.location.domain.UserLocationFlow

open class CalbevanLocationProvider(
    private val getLocationUseCase: DenoisedLocationProvider,
    private val getLocationFlowUseCase: UserLocationFlow,
    private val addSystemFetchingIntervalUseCase: AddSystemFetchingIntervalUseCase,
    private val removeSystemFetchingIntervalUseCase: RemoveSystemFetchingIntervalUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) {

    private val scope = CoroutineScope(coroutineDispatcherProvider.ioDispatcher())
    /**
     * Stores each live job with the interval it registered, so removal withdraws exactly that
     * interval.
     */
    private val liveLocationJobs = mutableMapOf<LocationListener2, Pair<Job, SystemFetchingInterval>>()
    /**
     * Accessed from job completion handlers on the IO dispatcher as well as from callers, hence
     * the synchronized blocks around it.
     */
    private val getLocationJobs = mutableMapOf<LocationListener2, Job>()

    fun addSystemFetchingInterval(interval: SystemFetchingInterval) {
        addSystemFetchingIntervalUseCase.execute(interval)
    }

    fun removeSystemFetchingInterval(interval: SystemFetchingInterval) {
        removeSystemFetchingIntervalUseCase.execute(interval)
    }

    private fun startFetchingGetLocationFlow(intervalMillis: Long, calbevanLocationListener: LocationListener2): Job {
        return scope.launch {
            val locationFlow = getLocationFlowUseCase.execute()
                .filterNotNull()
                .throttleLatest(intervalMillis)
            locationFlow.collect {
                calbevanLocationListener.onLocationReceived(it)
            }
        }
    }

    open fun getLiveLocation(intervalMillis: Long, calbevanLocationListener: LocationListener2) {
        // For example, intervalMillis 5000 registers a 5000 ms system interval and also throttles
        // delivery to the listener with 5000.
        val systemLocationInterval = SystemFetchingInterval(intervalMillis)
        addSystemFetchingInterval(systemLocationInterval)
        val job = startFetchingGetLocationFlow(intervalMillis, calbevanLocationListener)
        liveLocationJobs[calbevanLocationListener] = job to systemLocationInterval
    }

    @OptIn(InternalCoroutinesApi::class)
    open fun getLocation(timeoutMillis: Long, calbevanLocationListener: LocationListener2) {
        // Started lazily so the completion handler and the map entry are in place before the body
        // runs; an eager job could finish first, and its handler's removal would come before the
        // entry was stored, leaving it behind.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            val location = getLocationUseCase.execute(timeoutMillis)
            calbevanLocationListener.onLocationReceived(location)
        }
        // Drops the listener entry as soon as the job starts cancelling or completes.
        job.invokeOnCompletion(onCancelling = true) {
            removeGetLocationListener(calbevanLocationListener)
        }
        synchronized(getLocationJobs) { getLocationJobs[calbevanLocationListener] = job }
        job.start()
    }

    open fun removeGetLocationListener(calbevanLocationListener: LocationListener2) {
        // The entry is removed under the lock and the job is cancelled outside it; when this runs
        // from the completion handler, cancelling a job that is already finishing has no further
        // effect.
        val job = synchronized(getLocationJobs) { getLocationJobs.remove(calbevanLocationListener) }
        job?.cancel()
    }

    open fun removeLiveLocationListener(calbevanLocationListener: LocationListener2) {
        // Does nothing for a listener with no live request.
        liveLocationJobs[calbevanLocationListener]?.let {
            val job = it.first
            val interval = it.second
            // Withdraws the interval before cancelling, the reverse of getLiveLocation, which adds
            // the interval and then launches.
            removeSystemFetchingInterval(interval)
            job.cancel()
            liveLocationJobs.remove(calbevanLocationListener)
        }
    }
}
