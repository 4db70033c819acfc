/*
 * Tracks which step (badge) the ride preview screen is on and passes submit-button state and
 * clicks between its parts. The step state lives in the shared TorvaVexStepManager. This class
 * decides the next step from hint availability, the service's category in the ride-preview config,
 * and whether the app is in the prebook tile. rideRequested moves to Requesting, and
 * rideRequestFailed rolls back to the earlier step. Button state and click events are held here as
 * LiveData for observers.
 */
package app.obtelio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ride8.GetApplicationServiceTypeUseCase
import hints.HintsDataStore
import kotlinx.coroutines.flow.Flow
import liveevent.SingleLiveEvent
import taxi.tap30.passenger.datastore.TorvaVexService
import torvavex.TorvaVexSubmitButtonData
import ridepreviewconfig.TorvaVexConfigDataStore
import ridepreviewstep.Badge
import servicecategory.ServiceCategoryTypes
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

class TorvaVexStepController(
    private val hintsDataStore: HintsDataStore,
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
    private val stepManager: TorvaVexStepManager,
    private val getApplicationServiceTypeUseCase: GetApplicationServiceTypeUseCase
) : TorvaVexNavigation {

    private val buttonState = MutableLiveData<TorvaVexSubmitButtonData>()
    private val submitButtonClicks = SingleLiveEvent<Unit?>()

    override fun clickHandled() {
        submitButtonClicks.value = null
    }

    override fun clearSteps() {
        stepManager.clearSteps()
    }

    override fun getButtonState(): LiveData<TorvaVexSubmitButtonData> {
        return buttonState
    }

    /**
     * Checks in a fixed order. An available guide hint wins even for a delivery service in the
     * prebook flow. Otherwise delivery comes next, then prebook, and Preview is returned when none
     * match.
     */
    fun resolveGuideStep(torvaVexService: TorvaVexService): Badge {
        return if (hintsDataStore.isTorvaVexGuideAvailable(torvaVexService.key))
            Badge.Guide
        else if (isDeliveryService(torvaVexService))
            Badge.Delivery
        else if (isPrebookFlow())
            Badge.Prebook
        else
            Badge.Preview
    }

    override fun getNextStep(torvaVexService: TorvaVexService): Badge {
        // Only the requesting and idle steps lead to a newly resolved step
        return when (stepManager.currentStepValue) {
            Badge.Requesting, Badge.Idle ->
                resolveGuideStep(torvaVexService)

            else -> Badge.Preview
        }
    }

    override fun getTorvaVexNavigationCurrentStepFlow(): Flow<Badge?> {
        return stepManager.currentStep
    }

    override fun getTorvaVexNavigationCurrentStepValue(): Badge? {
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

    override fun setButtonState(torvaVexSubmitButtonData: TorvaVexSubmitButtonData) {
        buttonState.value = torvaVexSubmitButtonData
    }

    override fun setCurrentStep(torvaVexNavigationStep: Badge) {
        stepManager.setCurrentStep(torvaVexNavigationStep)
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
    fun isDeliveryService(torvaVexService: TorvaVexService): Boolean {
        return torvaVexConfigDataStore.config?.serviceCategories?.get(torvaVexService.key)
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
