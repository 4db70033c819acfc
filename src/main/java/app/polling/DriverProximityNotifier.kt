/*
 * Periodically reports the driver's proximity for a ride while the proximity feature is enabled
 * and configured. On start, availability, app config and the checker config are chained with
 * flatMapLatest, so any new emission cancels the running ticker and starts a fresh one. On each
 * tick, eligibility is checked and any ride id and proximity returned are sent.
 */
package app.polling

import app.base.LifecycleComponent
import app.config8.AppConfigRepository
import app.dispatch.CoroutineDispatcherProvider
import app.ride8.DriverProximitySender
import app.ride8.GetDriverProximityUseCase
import app.ride8.GetProximityAvailabilityUseCase
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DriverProximityNotifier(
    private val getProximityAvailabilityUseCase: GetProximityAvailabilityUseCase,
    private val getRideEligibilityForProximityUseCase: GetDriverProximityUseCase,
    private val sendDriverProximityToServerUseCase: DriverProximitySender,
    private val appConfigDataStore: AppConfigRepository,
    dispatcher: CoroutineDispatcherProvider,
) : LifecycleComponent(dispatcher) {
    /**
     * Emits at once, then waits the period between emits, and stops when the collecting coroutine
     * is cancelled.
     */
    private fun tickerFlow(period: Duration): Flow<Unit> = flow {
        while (currentCoroutineContext().isActive) {
            emit(Unit)
            delay(period)
        }
    }

    override fun onStart() {
        launch {
            getProximityAvailabilityUseCase.execute()
                .flatMapLatest { enabled ->
                    if (enabled) {
                        appConfigDataStore.appConfigFlow()
                    } else {
                        // When disabled, emptyFlow produces no ticks until availability emits true
                        // again.
                        emptyFlow()
                    }
                }
                .flatMapLatest { flowOf(it.driverProximityCheckerConfig) }
                .flatMapLatest {
                    // A null checker config gives no ticks, and frequency is read as seconds, so 5
                    // means one check every 5 seconds.
                    it?.run { tickerFlow(frequency.seconds) } ?: emptyFlow()
                }
                .collectLatest {
                    // collectLatest cancels an unfinished check-and-send when the next tick
                    // arrives.
                    getRideEligibilityForProximityUseCase.execute()?.let { (rideId, proximity) ->
                        sendDriverProximityToServerUseCase.execute(rideId, proximity)
                    }
                }
        }
    }
}
