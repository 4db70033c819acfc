/*
 * Keeps the ride repository's polling frequency in line with the current core service state.
 * execute collects that state flow, drops null values, and hands each remaining value to
 * PollingFrequencyCollector, which forwards its pollingServiceFrequency to RideRepository.
 */
package superapp.init

import app.state3.CoreServiceProvider
import app.state4.RideRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.CoreServiceInit

class UpdatePollingFrequencyUseCase(
    private val rideRepository: RideRepository,
    private val getCurrentCoreService: CoreServiceProvider,
) {
    /**
     * Suspends until the collected flow completes or the calling coroutine is cancelled, so
     * callers should run it in its own coroutine.
     */
    suspend fun execute(coroutineScope: CoroutineScope) {
        getCurrentCoreService
            .getStateFlow(coroutineScope)
            .filterNotNull()
            .collect(PollingFrequencyCollector(this))
    }
    class PollingFrequencyCollector(private val useCase: UpdatePollingFrequencyUseCase): FlowCollector<CoreServiceInit> {
        override suspend fun emit(value: CoreServiceInit) {
            // Reads the outer class's private rideRepository, which a nested class may access;
            // nothing here skips a value whose frequency is unchanged, so each one triggers an
            // update.
            useCase.rideRepository.updateRidePollingFrequency(value.pollingServiceFrequency)
        }

    }
}
