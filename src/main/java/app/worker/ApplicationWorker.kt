/*
 * Keeps the system fetching interval in step with the shortest interval currently requested.
 * Starting the worker launches a collector on its own scope that listens to the flow of interval
 * lists. Each emitted list is reduced to its smallest intervalMillis and handed to the update use
 * case. Stopping cancels that collector, and start can be called again afterwards.
 */
package app.worker

import app.core.coroutine.DispatcherProvider
import app.auth2.SystemFetchingInterval
import app.usecase2.GetSystemFetchingIntervalsFlowUseCase
import app.usecase2.UpdateSystemFetchingIntervalByMilliSecondUseCase
import presentation.worker.SignalWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

open class ApplicationWorker(
    private val fetchingIntervalsUseCase: GetSystemFetchingIntervalsFlowUseCase,
    private val updateIntervalUseCase: UpdateSystemFetchingIntervalByMilliSecondUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : SignalWorker {

    private val scope: CoroutineScope =
        CoroutineScope(coroutineDispatcherProvider.ioDispatcher())

    /**
     * Null when nothing is collecting; stop and each new start cancel it before it is replaced.
     */
    private var collectJob: Job? = null

    override fun start() {
        observeSystemFetchingIntervals()
    }

    override fun stop() {
        collectJob?.cancel()
        collectJob = null
    }

    private fun observeSystemFetchingIntervals() {
        // Collection runs on the IO dispatcher, and each call to start replaces the previous collector.
        collectJob?.cancel()
        collectJob = scope.launch {
            fetchingIntervalsUseCase.execute().collect(IntervalsCollector(this@ApplicationWorker))
        }
    }

    /**
     * Nested rather than inner, so it holds the worker explicitly and forwards every emitted list
     * to it.
     */
    class IntervalsCollector(private val worker: ApplicationWorker) : FlowCollector<List<SystemFetchingInterval>> {
        override suspend fun emit(value: List<SystemFetchingInterval>) {
            worker.updateShortestInterval(value)
        }
    }

    private fun updateShortestInterval(intervals: List<SystemFetchingInterval>) {
        // For intervals of 5000 and 1000 ms this picks 1000; an empty list yields null, which is
        // still passed on.
        val shortestInterval = intervals.minByOrNull { it.intervalMillis }
        updateFetchingInterval(shortestInterval)
    }

    private fun updateFetchingInterval(interval: SystemFetchingInterval?) {
        return updateIntervalUseCase.execute(interval?.intervalMillis)
    }
}
