/*
 * Tracks which step (badge) the ride preview screen is on and passes submit-button state and
 * clicks between its parts. The step state lives in the shared RidePreviewStepManager. This class
 * decides the next step from hint availability, the service's category in the ride-preview config,
 * and whether the app is in the prebook tile. rideRequested moves to Requesting, and
 * rideRequestFailed rolls back to the earlier step. Button state and click events are held here as
 * LiveData for observers.
 */
package app.ridepreviewscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ride8.GetApplicationServiceTypeUseCase
import hints.HintsDataStore
import kotlinx.coroutines.flow.Flow
import liveevent.SingleLiveEvent
import taxi.tap30.passenger.datastore.RidePreviewService
import ridepreview.RidePreviewSubmitButtonData
import ridepreviewconfig.RidePreviewConfigDataStore
import ridepreviewstep.Badge
import servicecategory.ServiceCategoryTypes
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

class RidePreviewStepController(
    private val hintsDataStore: HintsDataStore,
    private val ridePreviewConfigDataStore: RidePreviewConfigDataStore,
    private val stepManager: RidePreviewStepManager,
    private val getApplicationServiceTypeUseCase: GetApplicationServiceTypeUseCase
) : RidePreviewNavigation {

    private val buttonState = MutableLiveData<RidePreviewSubmitButtonData>()
    private val submitButtonClicks = SingleLiveEvent<Unit?>()

    override fun clickHandled() {
        submitButtonClicks.value = null
    }

    override fun clearSteps() {
        stepManager.clearSteps()
    }

    override fun getButtonState(): LiveData<RidePreviewSubmitButtonData> {
        return buttonState
    }

    /**
     * Checks in a fixed order. An available guide hint wins even for a delivery service in the
     * prebook flow. Otherwise delivery comes next, then prebook, and Preview is returned when none
     * match.
     */
    fun resolveGuideStep(ridePreviewService: RidePreviewService): Badge {
        return if (hintsDataStore.isRidePreviewGuideAvailable(ridePreviewService.key))
            Badge.Guide
        else if (isDeliveryService(ridePreviewService))
            Badge.Delivery
        else if (isPrebookFlow())
            Badge.Prebook
        else
            Badge.Preview
    }

    override fun getNextStep(ridePreviewService: RidePreviewService): Badge {
        // Only the requesting and idle steps lead to a newly resolved step
        return when (stepManager.currentStepValue) {
            Badge.Requesting, Badge.Idle ->
                resolveGuideStep(ridePreviewService)

            else -> Badge.Preview
        }
    }

    override fun getRidePreviewNavigationCurrentStepFlow(): Flow<Badge?> {
        return stepManager.currentStep
    }

    override fun getRidePreviewNavigationCurrentStepValue(): Badge? {
        return stepManager.currentStepValue
    }

    /**
     * Restores the earlier step only when the current step is Preview and an earlier step exists.
     * Restoring goes through setCurrentStep, so Preview becomes the new previous step.
     */
    override fun rideRequestFailed() {
        val previousStep = stepManager.previousStep
        previousStep?.also {
            if (stepManager.currentStepValue == Badge.Preview) {
                setCurrentStep(it)
            }
        }
    }

    override fun rideRequested() {
        setCurrentStep(Badge.Requesting)
    }

    override fun setButtonState(ridePreviewSubmitButtonData: RidePreviewSubmitButtonData) {
        buttonState.value = ridePreviewSubmitButtonData
    }

    override fun setCurrentStep(ridePreviewNavigationStep: Badge) {
        stepManager.setCurrentStep(ridePreviewNavigationStep)
    }

    override fun submitButtonClicked() {
        submitButtonClicks.value = Unit
    }

    override fun submitButtonClickedEvents(): LiveData<Unit?> {
        return submitButtonClicks
    }

    /**
     * A missing config, category map or entry for the key gives null, which never equals the
     * delivery type name, so the result is false.
     */
    fun isDeliveryService(ridePreviewService: RidePreviewService): Boolean {
        return ridePreviewConfigDataStore.config?.serviceCategories?.get(ridePreviewService.key)
            ?.categoryType == ServiceCategoryTypes.getTypeName(ServiceCategoryType.DELIVERY)
    }

    /**
     * Reads the service-type flow's current value once, so later changes are not reflected until
     * the next call.
     */
    fun isPrebookFlow(): Boolean {
        return getApplicationServiceTypeUseCase.statedInFlow.value == AppServiceType.Tile.Prebook
    }

}
