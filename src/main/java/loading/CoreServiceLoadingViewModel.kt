/*
 * Tracks whether a core service is available as one Resource: Failure at start, Success on each
 * non-null value from the provider's flow, and Loading then Failure on retry. Collection starts in
 * init, and every emission cancels the pending retry timeout, so a retry ends in Failure only if
 * nothing arrives within 4000 ms.
 */
package loading

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.state3.CoreServiceProvider
import app.state3.Retryable
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class CoreServiceLoadingViewModel(
    private val getCurrentCoreService: CoreServiceProvider,
    private val fetchCoreServicesInitUseCase: Retryable,
    dispatcherProvider: CoroutineDispatcherProvider
) : app.architecture.StatefulFlowViewModel<CoreServiceLoadingViewModel.State>(
    State(),
    dispatcherProvider
) {

    /**
     * Pending retry timeout, replaced on each retry and cancelled by each collected emission.
     */
    private var retryJob: Job? = null

    init {
        collectCoreServiceState()
    }

    fun collectCoreServiceState() {
        launch(ioDispatcher()) {
            val coreServiceFlow = getCurrentCoreService.getStateFlow(this)
                .filterNotNull()
            viewModelScope.launch(ioDispatcher()) {
                coreServiceFlow
                    .catch { it.printStackTrace() }
                    .collect {
                        // Stops a pending timeout from overwriting Success: with a retry at 0 ms
                        // and an emission at 1000 ms, the state stays Success instead of turning
                        // Failure at 4000 ms.
                        retryJob?.cancel()
                        applyState {
                            copy(coreServiceState = Success(Unit))
                        }
                    }
            }
        }
    }

    fun onRetryButtonClicked() {
        retryFetchingData()
        // Cancelling first means repeated taps restart the 4000 ms window instead of stacking
        // several timeouts.
        retryJob?.cancel()
        retryJob = viewModelScope.launch(ioDispatcher()) {
            try {
                applyState { copy(coreServiceState = Loading) }
                // Falls back to failure unless the core service arrives before the delay ends
                delay(4000L)
                applyState { copy(coreServiceState = Failure(Throwable())) }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun retryFetchingData() {
        fetchCoreServicesInitUseCase.execute()
    }

    data class State(
        var coreServiceState: Resource<Unit> = Failure(Throwable("Getting Core Service Failed"))
    )
}
