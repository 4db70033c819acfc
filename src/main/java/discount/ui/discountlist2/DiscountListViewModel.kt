/*
 * Runs a discount list screen. On creation it streams rewards into State.rewards, and taps either
 * show a message or request a reward status change whose result lands in State.updateReward. An
 * added discount, or any status-change result, sets shouldUpdateRidePreview. When the view model
 * is cleared, that flag decides whether one update event goes to UpdateEventSource. Navigation and
 * one-off messages travel through the effect and observable fields held in State, so each action
 * reads currentState.
 */
package discount.ui.discountlist2

import account2.AccountStatus
import account2.DiscountCardUiModel
import account2.DiscountListUiModel
import account2.toDiscountListUiModel
import account2.toRewardStatus
import analytics4.AnalyticsEventLogger
import app.dispatch.CoroutineDispatcherProvider
import app.events.LegacyEffect
import app.events.Observable
import app.extensions.executeLoadable
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.state4.UpdateEventSource
import app.basevm.BaseViewModel2
import discount.R
import discount.usecase.GetRewardsUseCase
import discount.usecase.UpdateRewardStatusUseCase
import feature.reward.model.RewardStatus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs

internal class DiscountListViewModel(
    private val getRewardsFlowUseCase: GetRewardsUseCase,
    private val updateRewardStatusUseCase: UpdateRewardStatusUseCase,
    private val ridePreviewUpdateRepository: UpdateEventSource,
    private val userEventLogger: AnalyticsEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel2<DiscountListViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Screen state: rewards starts Idle and moves to Loading, Success or Failure through
     * loadRewardsFlow.
     */
    data class State(
        val rewards: Resource<DiscountListUiModel> = Idle,
        val updateReward: Resource<Unit> = Idle,
        val shouldUpdateRidePreview: Boolean = false,
        val navAddDiscount: LegacyEffect = LegacyEffect(),
        val showMessage: Observable<Int> = Observable()
    )

    init {
        loadRewardsFlow()
    }

    /**
     * Sends nothing unless a discount was added or a status update has returned a result.
     */
    fun checkAndSendUpdatePreviewEvent() {
        if (currentState.shouldUpdateRidePreview) {
            ridePreviewUpdateRepository.sendEvent()
        }
    }

    fun discountAdded() {
        applyState(::markShouldUpdateRidePreview)
    }

    /**
     * Sets rewards to Loading first, then replaces it with a fresh Success for each list the use
     * case emits. collectLatest drops work on an older list once a newer one arrives.
     */
    fun loadRewardsFlow() {
        applyState(::clearUpdateReward)
        launch {
            try {
                withContext(ioDispatcher()) {
                    getRewardsFlowUseCase.execute().collectLatest { rewardList ->
                        applyState { let {
                            it.copy(
                                rewards = Success(
                                    rewardList.toDiscountListUiModel()
                                )
                            )
                        } }
                    }
                }
            } catch (e: Throwable) {
                // Any error from the flow or its mapping ends collection and turns rewards into
                // Failure, and calling this again restarts loading.
                applyState { withLoadError(this, e) }
            }
        }
    }

    fun updateRewardStatus(
        id: String,
        status: RewardStatus,
        deactivable: Boolean
    ) {
        // Unavailable rewards cannot be toggled, so no request is made and state stays as it is.
        if (status == RewardStatus.Unavailable) return

        // Only an active, deactivable reward is switched off; anything else is switched on.
        val newStatus = if (status == RewardStatus.Active && deactivable) {
            RewardStatus.Inactive
        } else {
            RewardStatus.Active
        }

        // For example, Active with deactivable true requests Inactive, while Inactive requests
        // Active. The current updateReward is handed to executeLoadable, and its result is written
        // back through onUpdateRewardResult.
        executeLoadable(
            currentState.updateReward,
            { updateRewardStatusUseCase.execute(id, newStatus) },
            { onUpdateRewardResult(it) }
        )
    }

    private fun onUpdateRewardResult(result: Resource<Unit>) {
        applyState { withUpdateReward(this, result) }
    }

    fun onAddDiscountClick() {
        currentState.navAddDiscount()
    }

    /**
     * The preview event is checked before the base class cleanup runs.
     */
    override fun onCleared() {
        checkAndSendUpdatePreviewEvent()
        super.onCleared()
    }

    fun onDiscountButtonClick(uiModel: DiscountCardUiModel) {
        // Logged before the branch, so every tap is recorded whether or not a request follows.
        userEventLogger.execute(
            "discount_update_status_click",
            mapOf(
                "state" to uiModel.state.name,
                "isDeactivable" to uiModel.deactivable,
            )
        )

        // An active reward that is not deactivable only shows the cannot-disable message. Any
        // other tap goes to updateRewardStatus with the card state mapped to a RewardStatus.
        if (uiModel.state == AccountStatus.Active && !uiModel.deactivable) {
            currentState.showMessage(R.string.discount_cannot_disable)
        } else {
            updateRewardStatus(
                id = uiModel.id,
                status = uiModel.state.toRewardStatus(),
                deactivable = uiModel.deactivable
            )
        }
    }

    /**
     * The flag is set for every result passed in, Failure included, so the preview event is sent
     * on clear whatever the outcome.
     */
    private fun withUpdateReward(prevState: State, result: Resource<Unit>): State {
        return prevState.copy(updateReward = result, shouldUpdateRidePreview = true)
    }

    /**
     * Changes only rewards, setting it to Loading, while updateReward keeps its value.
     */
    private fun clearUpdateReward(state: State): State {
        return state.copy(rewards = Loading)
    }

    private fun withLoadError(prevState: State, e: Throwable): State {
        return prevState.copy(rewards = Failure(e))
    }

    private fun markShouldUpdateRidePreview(state: State): State {
        return state.copy(shouldUpdateRidePreview = true)
    }

    /**
     * Logs the screen-open event with the source's name and leaves state unchanged.
     */
    fun onLaunch(source: DiscountSourceArgs) {
        userEventLogger.execute("discount_list_screen_open", mapOf("source" to source.name))
    }
}
