/*
 * Starts local and remote voice fetching for the same leg and step at the same time. Execution
 * suspends until both finish. Under coroutineScope, a failure in either one cancels the other.
 */
package app.navigation.voice

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FetchNextStepsVoicesUseCase(
    private val fetchLocalNextStepsVoicesUseCase: FetchLocalNextStepsVoicesUseCase,
    private val fetchRemoteNextStepsVoicesUseCase: FetchRemoteNextStepsVoicesUseCase
) {

    suspend fun execute(legIndex: Int, stepIndex: Int) {
        coroutineScope {
            launch { fetchLocalNextStepsVoicesUseCase.execute(legIndex, stepIndex) }
            launch { fetchRemoteNextStepsVoicesUseCase.execute(legIndex, stepIndex) }
        }
    }
}
