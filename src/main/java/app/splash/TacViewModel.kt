/*
 * Sends acceptance of a Tac version through TacRepository on the IO dispatcher and reports
 * progress through a single live event. Observers first get Loading. They then get Success after
 * the local status is changed, or Failure carrying the thrown error.
 */
package app.splash

import app.dispatch.CoroutineDispatcherProvider
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.splash3.TacRepository
import app.architecture.DefaultViewModel
import app.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TacViewModel(private val tacRepository: TacRepository, coroutineContexts: CoroutineDispatcherProvider) :
    DefaultViewModel(coroutineContexts) {

    internal val acceptTacSingleLiveEvent = SingleLiveEvent<Resource<Unit>>()

    fun acceptTac(version: Int) {
        launch {
            acceptTacSingleLiveEvent.value = Loading
            // This catches any exception from the IO call, so the launched coroutine does not fail
            // on it.
            runCatching {
                withContext(ioDispatcher()) {
                    tacRepository.acceptTac(version)
                }
            }.fold(
                onSuccess = {
                    tacRepository.changeTacStatus(version)
                    acceptTacSingleLiveEvent.value = Success(Unit)
                },
                onFailure = {
                    print("loading failed")
                    acceptTacSingleLiveEvent.value = Failure(it)
                }
            )
        }
    }
}
