/*
 * Starts the polling frequency sync when this lifecycle component starts, running it in a
 * coroutine launched from the component.
 */
package superapp.init

import app.base.LifecycleComponent
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.launch

class UpdateRidePollingFrequencyMicroService(
    private val updatePollingFrequencyUseCase: UpdatePollingFrequencyUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleComponent(coroutineDispatcherProvider) {
    override fun onStart() {
        launch() {
            // Passes the launched coroutine's own scope, so the collection lives and is cancelled
            // with that coroutine.
            updatePollingFrequencyUseCase.execute(this)
        }
    }
}
