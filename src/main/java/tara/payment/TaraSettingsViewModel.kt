/*
 * Runs deactivation of the Tara payment gateway and reports its progress as one Resource in State,
 * moving from Idle to Loading and then to Success or Failure until clearState sets it back to
 * Idle.
 */
package tara.payment

import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.StatefulViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import tara.wallet.DeactivateTaraIpgUseCase

class TaraSettingsViewModel constructor(
    private val deactivateTaraIpgUseCase: DeactivateTaraIpgUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<TaraSettingsViewModel.State>(State(), coroutineDispatcherProvider) {

    private fun State.showDeactivationLoading() = copy(deactivationState = Loading)

    private fun State.resetDeactivationState() = copy(deactivationState = Idle)

    fun attemptingToDeactivateTara() {
        // Loading is set synchronously before the coroutine starts, so the UI shows progress at
        // once.
        applyState { showDeactivationLoading() }
        launch {
            withContext(ioDispatcher()) {
                // runCatching turns an exception from the use case into a Failure holding both the
                // throwable and the parsed message, so State does not stay in Loading.
                runCatching { deactivateTaraIpgUseCase.execute() }
                    .onSuccess { applyState { copy(deactivationState = Success(Unit)) } }
                    .onFailure { t -> applyState { copy(deactivationState = Failure(t, errorParser.parse(t))) } }
            }
        }
    }

    /**
     * This returns the state to Idle so a finished Success or Failure is not handled twice; call
     * it once the result has been consumed.
     */
    fun clearState() {
        applyState { resetDeactivationState() }
    }

    val TACLink: String
        get() = "https://terms.example/terms/tara-wallet"

    data class State(
        val deactivationState: Resource<Unit> = Idle
    )
}
