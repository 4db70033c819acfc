package app.feature.findingdriver

import app.dispatch.CoroutineDispatcherProvider
import app.state4.RideRepository
import app.architecture.StatefulViewModel
import finding.guide.FindingDriverUrgentTooltipUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FindingDriverTooltipViewModel(
    private val findingDriverUrgentTooltipUseCase: FindingDriverUrgentTooltipUseCase,
    private val rideRepository: RideRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<FindingDriverTooltipViewModel.State>(FindingDriverTooltipViewModel.State(), coroutineDispatcherProvider) {

    data class State(val shouldShowUrgentTooltip: Boolean = false)

    override fun onCreate() {
        super.onCreate()
        launch {
            withContext(ioDispatcher()) {
                // Any failure from the repository or use case is swallowed, so the tooltip simply
                // stays hidden.
                runCatching {
                    // Example: a search started 5000 ms ago waits 15000 ms, and one started 20000
                    // ms or more ago waits 0.
                    val showUrgentRideTooltipTime = 20000L
                    // Wait out whatever remains of the tooltip delay since the driver search started
                    delay(
                        showUrgentRideTooltipTime - rideRepository
                            .getFindingDriverStartTime().diffToNow()
                            .coerceIn(0L, showUrgentRideTooltipTime)
                    )
                    val shouldShowUrgentRideTooltip =
                        findingDriverUrgentTooltipUseCase.shouldShowUrgentRideTooltip()
                    // The flag is only ever set to true and is never reset here.
                    if (shouldShowUrgentRideTooltip)
                        applyState {
                            copy(shouldShowUrgentTooltip = true)
                        }
                }
            }
        }
    }

    fun shownUrgentTooltip() {
        findingDriverUrgentTooltipUseCase.shownUrgentRide()
    }

    fun urgentRequested() {
        findingDriverUrgentTooltipUseCase.urgentClicked()
    }
}
