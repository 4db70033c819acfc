/*
 * Requests remote voices for each voice info returned for the given leg and step, one child
 * coroutine per info, and stores each response. Execute returns only after every request has
 * completed.
 */
package app.navigation.voice

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

open class FetchRemoteNextStepsVoicesUseCase(
    private val getRemoteNextStepsVoiceNeededInfosUseCase: GetRemoteVoiceNeededInfosUseCase,
    private val getRemoteVoicesUseCase: GetRemoteVoicesUseCase,
    private val updateRemoteVoicesUseCase: UpdateRemoteVoicesUseCase
) {

    open suspend fun execute(legIndex: Int, stepIndex: Int) {
        coroutineScope {
            // The info list is loaded before any launch, so the requests start only once it is
            // known.
            val infoList = getRemoteNextStepsVoiceNeededInfosUseCase.execute(legIndex, stepIndex)
            infoList.forEach { info ->
                launch {
                    val response = getRemoteVoicesUseCase.execute(info)
                    // A null response means no update is made for that info.
                    response?.let { updateRemoteVoicesUseCase.execute(info, it) }
                }
            }
        }
    }
}
