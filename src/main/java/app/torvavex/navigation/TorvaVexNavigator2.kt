package app.torvavex.navigation

import androidx.lifecycle.LiveData
import app.navigation.routes4.TorvaVexNavigationStep
import app.ride.ui.TorvaVexServiceNto
import app.ride.ui.TorvaVexSubmitButtonData
import kotlinx.coroutines.flow.Flow

/**
 * Tracks the current ride preview navigation step, which is readable as a Flow or a plain value,
 * and the submit button state and click events.
 */
interface TorvaVexNavigator2 {
    fun clearSteps()

    fun clickHandled()

    fun getButtonState(): LiveData<TorvaVexSubmitButtonData>

    fun getNextStep(torvaVexService: TorvaVexServiceNto): TorvaVexNavigationStep

    fun getTorvaVexNavigationCurrentStepFlow(): Flow<TorvaVexNavigationStep>

    fun getTorvaVexNavigationCurrentStepValue(): TorvaVexNavigationStep?

    fun rideRequestFailed()

    fun rideRequested()

    fun setButtonState(torvaVexSubmitButtonData: TorvaVexSubmitButtonData)

    fun setCurrentStep(torvaVexNavigationStep: TorvaVexNavigationStep)

    fun submitButtonClicked()

    fun submitButtonClickedEvents(): LiveData<Unit>
}
