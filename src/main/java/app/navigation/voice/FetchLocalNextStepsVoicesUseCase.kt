/*
 * Loads local voices for whatever voice infos the info use case returns for the given leg and step
 * indexes, then stores them. The info list is fetched inside one coroutine, and each info gets its
 * own child coroutine. Because coroutineScope waits for all children, execute returns only after
 * every update has finished.
 */
package app.navigation.voice

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

open class FetchLocalNextStepsVoicesUseCase(
    private val getLocalNextStepsVoiceNeededInfosUseCase: GetLocalVoiceNeededInfosUseCase,
    private val getLocalVoicesUseCase: GetLocalVoicesUseCase,
    private val updateLocalVoicesUseCase: UpdateLocalVoicesUseCase
) {

    open suspend fun execute(legIndex: Int, stepIndex: Int) {
        coroutineScope {
            launch {
                val infoList = getLocalNextStepsVoiceNeededInfosUseCase.execute(legIndex, stepIndex)
                infoList.forEach { info ->
                    launch {
                        // Each info runs in parallel with the others, but its own update starts
                        // only after its voice lookup returns.
                        val voices = getLocalVoicesUseCase.execute(info)
                        updateLocalVoicesUseCase.execute(info, voices)
                    }
                }
            }
        }
    }
}
