/*
 * Starts loading the referral plan as soon as the view model is created and keeps the result in
 * State as a Resource of the UI model, starting at Idle. executeLoadable gets the current
 * resource, the use-case call and a callback. Each result passed to that callback has its domain
 * ReferralPlan converted to ReferralPlanUiModel and is written into state through applyState.
 * Retry runs the same load again.
 */
package referral.ui.referralplan

import app.dispatch.CoroutineDispatcherProvider
import app.extensions.executeLoadable
import app.referral.ReferralPlanUiModel
import app.referral.toReferralPlanUiModel
import app.resource.Idle
import app.resource.Resource
import app.architecture.StatefulFlowViewModel
import referral.domain.usecase.GetReferralPlanUseCase
import referral4.ReferralPlan

class ReferralPlanViewModel(
    private val getReferralPlanUseCase: GetReferralPlanUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<ReferralPlanViewModel.State>(
    State(),
    coroutineDispatcherProvider,
) {

    /**
     * Loading starts in init, so the screen needs no explicit start call and shows whatever the
     * first result sets.
     */
    init {
        loadReferralPlan()
    }

    private fun loadReferralPlan() = executeLoadable(
        currentState.referralPlan,
        {
            getReferralPlanUseCase.execute()
        },
        onAction = {
            handleReferralPlanResult(it)
        }
    )
    fun onRetryClick() {
        loadReferralPlan()

    }

    private fun handleReferralPlanResult(result: Resource<ReferralPlan>) = applyState {
        applyReferralPlan(result, this)
    }

    /**
     * Using copy replaces only referralPlan. The result's data is converted element by element
     * through map rather than unwrapped.
     */
    private fun applyReferralPlan(result: Resource<ReferralPlan>, currentState: State): State {
        return currentState.copy(
            referralPlan = result.map { submitReferralResult ->
                mapToUiModel(submitReferralResult)
            }
        )
    }

    private fun mapToUiModel(result: ReferralPlan): ReferralPlanUiModel {
        return result.toReferralPlanUiModel()
    }
    data class State(
        val referralPlan: Resource<ReferralPlanUiModel> = Idle
    )
}
