package safety.bottomsheet

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import ride.mapping2.GetSafetyStatusUseCase
import safety.SafetyButtonAction
import editride.SafetyState

/**
 * Picks the main action of the safety center sheet: while a safety request is in progress it
 * continues its chat, otherwise it starts a safety request.
 */
class SafetyCenterViewModel(
    private val getSafetyStatusUseCase: GetSafetyStatusUseCase,
    dispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<SafetyCenterViewModel.State>(State(), dispatcherProvider) {

    data class State(
        val safetyButtonAction: SafetyButtonAction = SafetyButtonAction.SafetyConfirmation,
    )

    init {
        getSafetyStatusUseCase.execute().collectOnIo { safetyState ->
            val action = if (safetyState is SafetyState.InProgress) {
                SafetyButtonAction.SafetyChat
            } else {
                SafetyButtonAction.SafetyConfirmation
            }
            applyState { copy(safetyButtonAction = action) }
        }
    }
}
