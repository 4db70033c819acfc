/*
 * Runs one startup init attempt and records it on the shared coordinator: Loading is set first,
 * then the final state, so status observers see each attempt. The fetch is told whether the saved
 * startup source is SavedData and is limited to 15 seconds. Success becomes Succeeded with the
 * current ride value, and failures are mapped with the current Internet availability.
 */
package availability

import app.state3.RideState
import app.state3.StartupCoordinator
import app.state3.StartupSource
import app.startup.RequestOutcome
import app.startup.StartupTracer
import app.startup.WorkPriority
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.feature.splash.usecase.FetchInitAndAppConfigUseCase
import kotlin.time.Duration.Companion.milliseconds

internal class RunStartupInitUseCase(
    private val fetchInitAndAppConfigUseCase: FetchInitAndAppConfigUseCase,
    private val startupInitRepository: StartupCoordinator,
    private val getRideUseCase: GetRideUseCase,
    private val internetAvailability: AvailabilityChecker,
) {
    suspend fun execute(): RideState {
        startupInitRepository.setStatus(RideState.Loading)
        StartupTracer.onInitStarted(WorkPriority.Background)
        val isSavedData = startupInitRepository.getSuperAppStartupSource() == StartupSource.SavedData
        val result = runCatching {
            withTimeout(15_000.milliseconds) { fetchInitAndAppConfigUseCase.execute(isSavedData) }
        }
        return result.fold(
            onSuccess = { RideState.Succeeded(getRideUseCase.getRide().value) },
            onFailure = { throwable ->
                if (throwable is CancellationException && throwable !is TimeoutCancellationException) {
                    throw throwable
                }
                throwable.toStartupInitFailure(internetAvailability.isAvailable())
            },
        ).also { state ->
            if (state is RideState.TermsRequired) {
                StartupTracer.refineInitResult(RequestOutcome.TacRequired)
            }
            // This runs for every non-cancelled outcome, so the status never stays at Loading
            // after the call returns.
            startupInitRepository.setStatus(state)
        }
    }
}
