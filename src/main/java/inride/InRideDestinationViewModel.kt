package inride

import app.state3.CoreServiceProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import kotlinx.coroutines.launch
import ride.rating.RatingState
import app.architecture.DefaultViewModel

class InRideDestinationViewModel(
    private val getCurrentCoreService: CoreServiceProvider,
) : DefaultViewModel() {

    private val navigateEvents = MutableSingleEventFlow<RatingState>()
    private val navigateFlow = navigateEvents.asSingleEventFlow()

    val navigateProvider: SingleEventFlow<RatingState>
        get() = navigateFlow

    init {
        // Runs once at construction, so a core service appearing later never triggers this check
        // again.
        observeOnCoreServices()
    }

    private fun observeOnCoreServices() {
        launch {
            // Emits Hidden only when no current core service exists; otherwise nothing is emitted.
            if (getCurrentCoreService.invoke() == null) {
                navigateEvents.tryEmit(RatingState.Hidden)
            }
        }
    }
}
