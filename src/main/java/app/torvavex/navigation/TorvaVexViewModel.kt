package app.torvavex.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.android.ext.getTypeName
import app.navigation.routes4.TorvaVexNavigationStep
import app.ride.state2.TorvaVexConfigHolder
import app.ride.ui.TorvaVexServiceNto
import app.ride.ui.TorvaVexSubmitButtonData
import app.service.AppServiceProvider
import app.utils.SingleLiveEvent
import datastore.HintsStore
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

class TorvaVexViewModel(
    private val hintsDataStore: HintsStore,
    private val torvaVexConfigDataStore: TorvaVexConfigHolder,
    private val stepManager: StepManager,
    private val getApplicationServiceTypeUseCase: AppServiceProvider,
) : TorvaVexNavigator2 {

    private val buttonState = MutableLiveData<TorvaVexSubmitButtonData>()
    private val submitButtonClicks = SingleLiveEvent<Unit>()

    override fun getTorvaVexNavigationCurrentStepFlow(): Flow<TorvaVexNavigationStep> = stepManager.currentStep

    override fun getTorvaVexNavigationCurrentStepValue() = stepManager.currentStepValue

    override fun setCurrentStep(torvaVexNavigationStep: TorvaVexNavigationStep) =
        stepManager.setCurrentStep(torvaVexNavigationStep)

    override fun clearSteps() = stepManager.clearSteps()

    override fun submitButtonClicked() {
        submitButtonClicks.value = Unit
    }

    override fun submitButtonClickedEvents(): LiveData<Unit> = submitButtonClicks

    override fun clickHandled() {
        submitButtonClicks.value = null
    }

    override fun getButtonState(): LiveData<TorvaVexSubmitButtonData> = buttonState

    override fun setButtonState(torvaVexSubmitButtonData: TorvaVexSubmitButtonData) = run {
        buttonState.value = torvaVexSubmitButtonData
    }

    override fun getNextStep(torvaVexService: TorvaVexServiceNto): TorvaVexNavigationStep {
        val stepValue = getTorvaVexNavigationCurrentStepValue()
        // A null current step falls to else and yields RideRequest.
        return when (stepValue) {
            // After a ride is submitted, the next request resolves from the start again, so the
            // guide, delivery and prebook checks run once more.
            TorvaVexNavigationStep.RideSubmitted,
            TorvaVexNavigationStep.Initial, -> resolveInitialStep(torvaVexService)

            TorvaVexNavigationStep.RideRequest,
            TorvaVexNavigationStep.Confirmation, -> TorvaVexNavigationStep.RideRequest

            TorvaVexNavigationStep.Delivery -> TorvaVexNavigationStep.RideRequest

            else -> TorvaVexNavigationStep.RideRequest
        }
    }

    override fun rideRequested() = setCurrentStep(TorvaVexNavigationStep.RideSubmitted)

    override fun rideRequestFailed() {
        val previousStep = stepManager.previousStep
        // The rollback only happens while on RideRequest. Afterwards previousStep becomes
        // RideRequest and the current step changes, so a second call does nothing.
        if (previousStep != null && getTorvaVexNavigationCurrentStepValue() == TorvaVexNavigationStep.RideRequest) {
            setCurrentStep(previousStep)
        }
    }

    private fun resolveInitialStep(torvaVexService: TorvaVexServiceNto): TorvaVexNavigationStep {
        // Order sets priority: an available guide wins over delivery, and delivery wins over
        // prebook.
        return when {
            hintsDataStore.isTorvaVexGuideAvailable(torvaVexService.key) -> TorvaVexNavigationStep.Guide

            isDeliveryService(torvaVexService) -> TorvaVexNavigationStep.Delivery
            isPrebookSelected() -> TorvaVexNavigationStep.Prebook
            else -> TorvaVexNavigationStep.RideRequest
        }
    }

    private fun isDeliveryService(torvaVexService: TorvaVexServiceNto): Boolean {
        val serviceCategoryConfig =
            torvaVexConfigDataStore.config?.serviceCategories?.get(torvaVexService.key.value)
        // A missing config or category gives null, which never equals the type name, so the
        // service is treated as not delivery.
        return serviceCategoryConfig?.categoryType == ServiceCategoryType.DELIVERY.getTypeName()
    }

    /**
     * This reads the flow's current value once rather than observing it, so a later change in the
     * selected tile only counts on the next call.
     */
    private fun isPrebookSelected() = getApplicationServiceTypeUseCase.statedInFlow.value.let {
        it == AppServiceType.Tile.Prebook
    }
}
