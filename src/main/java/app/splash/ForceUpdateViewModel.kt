/*
 * Holds the call-center number for the force-update screen, starting from a built-in default and
 * replacing it with the value from static data whenever that arrives. Collection starts in init,
 * so it runs once for each ViewModel instance.
 */
package app.splash

import app.dispatch.CoroutineDispatcherProvider
import app.state3.StaticDataSource
import app.architecture.StatefulFlowViewModel

class ForceUpdateViewModel(
    val getStaticDataStateFLow: StaticDataSource,
    coroutineContexts: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<ForceUpdateViewModel.State>(
    State(),
    coroutineContexts,
) {
    data class State(
        val callCenterNumber: String = callCenterDefaultNumber,
    )

    companion object {
        const val callCenterDefaultNumber = "1000"
    }

    init {
        observeCallCenterNumber()
    }

    fun observeCallCenterNumber() {
        launch {
            // Null emissions are ignored, so the state keeps the default or the last number
            // received.
            getStaticDataStateFLow.execute().collectSafely { staticData ->
                if (staticData != null) {
                    applyState {
                        copy(
                            callCenterNumber = staticData.callCenterNumber,
                        )
                    }
                }
            }
        }
    }
}
