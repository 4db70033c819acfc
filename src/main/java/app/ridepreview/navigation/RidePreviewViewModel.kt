package app.ridepreview.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.android.ext.getTypeName
import app.navigation.routes4.RidePreviewNavigationStep
import app.ride.state2.RidePreviewConfigHolder
import app.ride.ui.RidePreviewServiceNto
import app.ride.ui.RidePreviewSubmitButtonData
import app.service.AppServiceProvider
import app.utils.SingleLiveEvent
import datastore.HintsStore
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

class RidePreviewViewModel(
    private val hintsDataStore: HintsStore,
    private val ridePreviewConfigDataStore: RidePreviewConfigHolder,
    private val stepManager: StepManager,
    private val getApplicationServiceTypeUseCase: AppServiceProvider,
) : RidePreviewNavigator2 {

    private val buttonState = MutableLiveData<RidePreviewSubmitButtonData>()
    private val submitButtonClicks = SingleLiveEvent<Unit>()

    override fun getRidePreviewNavigationCurrentStepFlow(): Flow<RidePreviewNavigationStep> = stepManager.currentStep

    override fun getRidePreviewNavigationCurrentStepValue() = stepManager.currentStepValue

    override fun setCurrentStep(ridePreviewNavigationStep: RidePreviewNavigationStep) =
        stepManager.setCurrentStep(ridePreviewNavigationStep)

    override fun clearSteps() = stepManager.clearSteps()

    override fun submitButtonClicked() {
        submitButtonClicks.value = Unit
    }

    override fun submitButtonClickedEvents(): LiveData<Unit> = submitButtonClicks

    override fun clickHandled() {
        submitButtonClicks.value = null
    }

    override fun getButtonState(): LiveData<RidePreviewSubmitButtonData> = buttonState

    override fun setButtonState(ridePreviewSubmitButtonData: RidePreviewSubmitButtonData) = run {
        buttonState.value = ridePreviewSubmitButtonData
    }

    override fun getNextStep(ridePreviewService: RidePreviewServiceNto): RidePreviewNavigationStep {
        val stepValue = getRidePreviewNavigationCurrentStepValue()
        // A null current step falls to else and yields RideRequest.
        return when (stepValue) {
            // After a ride is submitted, the next request resolves from the start again, so the
            // guide, delivery and prebook checks run once more.
            RidePreviewNavigationStep.RideSubmitted,
            RidePreviewNavigationStep.Initial, -> resolveInitialStep(ridePreviewService)

            RidePreviewNavigationStep.RideRequest,
            RidePreviewNavigationStep.Confirmation, -> RidePreviewNavigationStep.RideRequest

            RidePreviewNavigationStep.Delivery -> RidePreviewNavigationStep.RideRequest

            else -> RidePreviewNavigationStep.RideRequest
        }
    }

    override fun rideRequested() = setCurrentStep(RidePreviewNavigationStep.RideSubmitted)

    override fun rideRequestFailed() {
        val previousStep = stepManager.previousStep
        // The rollback only happens while on RideRequest. Afterwards previousStep becomes
        // RideRequest and the current step changes, so a second call does nothing.
        if (previousStep != null && getRidePreviewNavigationCurrentStepValue() == RidePreviewNavigationStep.RideRequest) {
            setCurrentStep(previousStep)
        }
    }

    private fun resolveInitialStep(ridePreviewService: RidePreviewServiceNto): RidePreviewNavigationStep {
        // Order sets priority: an available guide wins over delivery, and delivery wins over
        // prebook.
        return when {
            hintsDataStore.isRidePreviewGuideAvailable(ridePreviewService.key) -> RidePreviewNavigationStep.Guide

            isDeliveryService(ridePreviewService) -> RidePreviewNavigationStep.Delivery
            isPrebookSelected() -> RidePreviewNavigationStep.Prebook
            else -> RidePreviewNavigationStep.RideRequest
        }
    }

    private fun isDeliveryService(ridePreviewService: RidePreviewServiceNto): Boolean {
        val serviceCategoryConfig =
            ridePreviewConfigDataStore.config?.serviceCategories?.get(ridePreviewService.key.value)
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
