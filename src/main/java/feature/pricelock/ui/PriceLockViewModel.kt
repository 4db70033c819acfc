package feature.pricelock.ui

import androidx.lifecycle.viewModelScope
import analytics4.AnalyticsEventLogger
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import app.architecture.StatefulFlowViewModel
import app.subscription.GetPriceLockUseCase
import app.subscription.PriceLock
import app.subscription.Subscription
import flowstate.FlowStateHolder
import kotlinx.coroutines.launch
import app.resource.Idle
import app.resource.Resource

class PriceLockViewModel(
    private val getPriceLockUseCase: GetPriceLockUseCase,
    private val flowStateHolder: FlowStateHolder,
    private val userEventLogger: AnalyticsEventLogger,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<PriceLockViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Loading starts as soon as the view model is created. retry() reruns the same load.
     */
    init {
        loadPriceLock()
    }

    fun retry() {
        loadPriceLock()
    }

    /**
     * Copies the subscription's origin, destination and start hour into the shared flow state,
     * replacing the current values.
     */
    fun setLocalData(subscription: Subscription) {
        flowStateHolder.apply {
            origin = subscription.origin
            destination = subscription.destination
            startHour = subscription.startHour
        }
    }

    fun logEvent(param: String) {
        userEventLogger.execute(param)
    }

    fun onLaunch(param: String) {
        userEventLogger.execute(param)
    }

    private fun loadPriceLock() {
        viewModelScope.launch(ioDispatcher()) {
            // Any exception that escapes executeLoadable is only printed. The coroutine does not
            // crash, and evvoDex keeps its last value.
            this.runCatching {
                executeLoadable(
                    currentState = currentState.evvoDex,
                    task = { getPriceLockUseCase.execute() },
                    onAction = { evvoDex ->
                        applyState { copy(evvoDex = evvoDex) }
                    },
                    errorDecoder = errorParser,
                )
            }.getOrElse { it.printStackTrace() }
        }
    }

    /**
     * evvoDex stays Idle until the first load reports a result.
     */
    data class State(
        val evvoDex: Resource<PriceLock> = Idle,
    )
}
