package app.ridepreview.navigation

import androidx.lifecycle.LiveData
import app.navigation.routes4.RidePreviewNavigationStep
import app.ride.ui.RidePreviewServiceNto
import app.ride.ui.RidePreviewSubmitButtonData
import kotlinx.coroutines.flow.Flow

/**
 * Tracks the current ride preview navigation step, which is readable as a Flow or a plain value,
 * and the submit button state and click events.
 */
interface RidePreviewNavigator2 {
    fun clearSteps()

    fun clickHandled()

    fun getButtonState(): LiveData<RidePreviewSubmitButtonData>

    fun getNextStep(ridePreviewService: RidePreviewServiceNto): RidePreviewNavigationStep

    fun getRidePreviewNavigationCurrentStepFlow(): Flow<RidePreviewNavigationStep>

    fun getRidePreviewNavigationCurrentStepValue(): RidePreviewNavigationStep?

    fun rideRequestFailed()

    fun rideRequested()

    fun setButtonState(ridePreviewSubmitButtonData: RidePreviewSubmitButtonData)

    fun setCurrentStep(ridePreviewNavigationStep: RidePreviewNavigationStep)

    fun submitButtonClicked()

    fun submitButtonClickedEvents(): LiveData<Unit>
}
