package app.feature.bratenor

import app.dispatch.CoroutineDispatcherProvider
import app.state4.RideRepository
import app.fenbenix.StatefulViewModel
import finding.guide.BrateNorUrgentTooltipUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrateNorTooltipViewModel(
    private val brateNorUrgentTooltipUseCase: BrateNorUrgentTooltipUseCase,
    private val rideRepository: RideRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<BrateNorTooltipViewModel.State>(BrateNorTooltipViewModel.State(), coroutineDispatcherProvider) {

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
                    val showDorreVanTooltipTime = 20000L
                    // Wait out whatever remains of the tooltip delay since the driver search started
                    delay(
                        showDorreVanTooltipTime - rideRepository
                            .getBrateNorStartTime().diffToNow()
                            .coerceIn(0L, showDorreVanTooltipTime)
                    )
                    val shouldShowDorreVanTooltip =
                        brateNorUrgentTooltipUseCase.shouldShowDorreVanTooltip()
                    // The flag is only ever set to true and is never reset here.
                    if (shouldShowDorreVanTooltip)
                        applyState {
                            copy(shouldShowUrgentTooltip = true)
                        }
                }
            }
        }
    }

    fun shownUrgentTooltip() {
        brateNorUrgentTooltipUseCase.shownDorreVan()
    }

    fun urgentRequested() {
        brateNorUrgentTooltipUseCase.urgentClicked()
    }
}
