package ridepreview.incentive

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.events.LegacyEffect
import app.events.Observable
import app.extensions.executeLoadable
import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive
import app.incentive.model.IncentiveStripReward
import app.incentive.model.RideOfferMode
import app.incentive.model.RideVariant
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import ridepreview.SelectedServiceRidePreview
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import analytics4.AnalyticsEventLogger
import command.ReturnRideStatusUseCase
import command.RideLookupUseCase
import command.TaskRunner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ridepreview.usecase.DispatcherProvider
import ridepreview.incentive2.toIncentiveQuestStripUIModel
import ridepreview.incentive2.toIncentiveStripRewardUIModel
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.QuestConfig
import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest
import taxi.tap30.passenger.feature.ridepreview.R

class RidePreviewIncentiveViewModel(
    private val getSelectedServiceRidePreviewUseCase: DispatcherProvider,
    private val getIncentiveQuestUseCase: ReturnRideStatusUseCase,
    private val getIncentiveStripRewardUseCase: RideLookupUseCase,
    private val claimIncentiveRewardUseCase: TaskRunner,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val userEventLogger: AnalyticsEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<RidePreviewIncentiveViewModel.State>(RidePreviewIncentiveViewModel.State(),coroutineDispatcherProvider) {

    fun onLaunch() {
        observeRidePreview()
    }

    private fun observeRidePreview() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // Null previews are skipped. A throw anywhere in the collection ends this
                // observation for good, because the catch sits outside collect.
                getSelectedServiceRidePreviewUseCase.execute().collect {
                    if (it != null) {
                        // With governance on, only the strip reward is fetched, keyed by the
                        // selected service key. Otherwise the quest is fetched from the whole
                        // preview.
                        if (isGovernanceEnable()) {
                            getIncentiveStripReward2(it.ridePreviewServiceUiModel?.key?.value)
                        } else {
                            getIncentive2(it)
                        }
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Both the feature toggle and the remote config flag must be on. A missing config or flag
     * counts as off.
     */
    fun isGovernanceEnable() = if (FeatureToggle.IncentiveStripGovernance.enabled)
        getAppConfigUseCase.execute().value?.incentiveGovernance?.enable == true
    else false

    fun getIncentive2(selectedServiceRidePreview: SelectedServiceRidePreview) {
        executeLoadable(currentState.incentive, {
            // The request is null when the preview data or the selected service is missing. The
            // null is still passed to the use case.
            getIncentiveQuestUseCase.execute(buildReturnRideRequest(selectedServiceRidePreview), false)
        }, onAction = { resource ->
            resource.onLoad {
                updateIncentive(it)
            }
            // A failure stores the failed resource as is. Only successful loads go through the
            // config filter in updateIncentive.
            resource.onFailed { error, message ->
                applyState {
                    copy(incentive = resource)
                }
            }
        })
    }

    fun updateIncentive(incentive: Incentive?) {
        // Falls back to QuestConfig.default when no app config has loaded yet.
        val questConfig = getAppConfigUseCase.execute().value?.quest ?: QuestConfig.default

        // Quest types disabled in the app config are shown as no incentive
        when {
            incentive?.type == RideOfferMode.Classic && !questConfig.classic.enable -> applyState {
                copy(incentive = Success(null))
            }

            incentive?.type == RideOfferMode.EvraLio && !questConfig.evraLio.enable -> applyState {
                copy(incentive = Success(null))
            }

            else -> {
                // Types that have no switch here, such as SurpriseElement, are always shown.
                // Status is logged only on this branch, not for filtered-out quests.
                applyState {
                    copy(incentive = Success(incentive))
                }
                logQuestStatus(incentive)
            }
        }
    }

    fun claimReward(showSuccessDialog: Boolean, rewardId: String?) {
        logStripButtonClick(rewardId)

        executeLoadable(
            currentState.claimStatus,
            { claimIncentiveRewardUseCase.execute(rewardId) }, onAction = { claimableResource ->
            applyState { copy(claimStatus = claimableResource) }
            // Runs once the claim succeeds. The effects fire in a fixed order: refresh the
            // preview, then show the message, then the optional dialog.
            claimableResource.onLoad {
                viewModelScope.launch(ioDispatcher()) {
                    try {
                        // The effects run on the immediate dispatcher rather than the IO one this
                        // coroutine was launched on.
                        withContext(immediateDispatcher()) {
                            currentState.refreshRidePreview.invoke()
                            currentState.showMessage.invoke(StringResource.ResStringResource(R.string.discount_activated))
                            if (showSuccessDialog) {
                                currentState.navSurpriseElementClaimedDialog.invoke()
                            }
                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
            }
            // Falls back to a generic error string when the server sends no message.
            claimableResource.onFailed { error, message ->
                currentState.showError.invoke(
                    if (message != null) StringResource.TextStringResource(
                        message
                    ) else StringResource.ResStringResource(
                        R.string.unknown_error
                    )
                )
            }
        })
    }

    fun onClaimStripRewardClick(rewardId: String) {
        val incentiveStripReward = currentState.incentiveStripReward

        // A PriceLock reward only opens the price lock screen and is never claimed here.
        if (incentiveStripReward?.incentiveType == RideVariant.EvvoDex) {
            currentState.navPriceLock.invoke()
        } else {
            claimReward(false, rewardId)
        }
    }

    fun onStripButtonClick() {
        // Does nothing until a quest has loaded.
        val incentive = currentState.incentive.data ?: return

        // An INVALID SurpriseElement shows its details instead of claiming. Any other quest is
        // claimed with no reward id, and only SurpriseElement shows the claimed dialog.
        if (incentive.type == RideOfferMode.SurpriseElement && incentive.status == ApplyStatus.INVALID) {
            currentState.navSurpriseElementMoreDetailsDialog.invoke()
        } else {
            claimReward(incentive.type == RideOfferMode.SurpriseElement, null)
        }
    }

    fun buildReturnRideRequest(selected: SelectedServiceRidePreview): GetReturnRideStatusRequest? {
        return selected.ridePreviewData?.let { ridePreviewData ->
            selected.ridePreviewServiceUiModel?.let { ridePreviewServiceUiModel ->
                GetReturnRideStatusRequest(
                    origin = ridePreviewData.torvaVex.origin.location,
                    destinations = ridePreviewData.torvaVex.destinations.map { place ->
                        place.location
                    },
                    service = ridePreviewServiceUiModel.key.value
                )
            }
        }
    }


    private var stripRewardJob: Job? = null

    fun getIncentiveStripReward2(rewardId: String?) {
        stripRewardJob?.cancel()
        stripRewardJob = viewModelScope.launch(ioDispatcher()) {
            try {
                val incentiveStripReward = getIncentiveStripRewardUseCase.execute(rewardId)
                applyState {
                    copy(incentiveStripReward = incentiveStripReward)
                }
                logStripRewardStatus(incentiveStripReward)
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                applyState {
                    copy(incentiveStripReward = null)
                }
                t.printStackTrace()
            }
        }
    }

    fun logStripButtonClick(rewardId: String?) {
        userEventLogger.execute(
            "quest_strip_button_click",
            mapOf(
                "isReturn" to (currentState.incentive.data is Incentive.IncentiveReturnRide),
                "rewardId" to (rewardId ?: "null")
            )
        )
    }

    fun logQuestStatus(incentive: Incentive?) {
        userEventLogger.execute(
            "quest_strip_status",
            mapOf(
                "type" to (incentive?.type?.name ?: "null"),
                "hasClaimButton" to (incentive?.status == ApplyStatus.READY),
            )
        )
    }

    fun logStripRewardStatus(incentiveStripReward: IncentiveStripReward?) {
        // A null reward logs nothing.
        incentiveStripReward ?: return
        // Uses the same event name as the quest status log, but with only the hasClaimButton key.
        userEventLogger.execute("quest_strip_status", mapOf("hasClaimButton" to incentiveStripReward.isClaimable))
    }

    data class State(
        val incentive: Resource<Incentive?> = Idle,
        val incentiveStripReward: IncentiveStripReward? = null,
        val claimStatus: Resource<Unit> = Idle,
        val showMessage: Observable<StringResource> = Observable(),
        val showError: Observable<StringResource> = Observable(),
        val refreshRidePreview: LegacyEffect = LegacyEffect(),
        val navSurpriseElementMoreDetailsDialog: LegacyEffect = LegacyEffect(),
        val navSurpriseElementClaimedDialog: LegacyEffect = LegacyEffect(),
        val navPriceLock: LegacyEffect = LegacyEffect()
    ) {
        /**
         * Both UI models are rebuilt for each state copy. A Loading claim status is passed to them
         * as the loading flag.
         */
        val incentiveStripRewardUIModel = incentiveStripReward?.let {
            it.toIncentiveStripRewardUIModel(claimStatus is Loading)
        }
        val incentiveStripUIModel = incentive.data?.let {
            it.toIncentiveQuestStripUIModel(claimStatus is Loading)
        }
    }

}
