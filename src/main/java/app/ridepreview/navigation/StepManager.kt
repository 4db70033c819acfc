/*
 * Tracks the current ride preview navigation step in a state flow and keeps the step that was
 * current before the latest change.
 */
package app.ridepreview.navigation

import app.navigation.routes4.RidePreviewNavigationStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class StepManager {

    private val currentStepFlow = MutableStateFlow<RidePreviewNavigationStep?>(null)
    /**
     * Collectors skip the null state, so they receive nothing until a step is set, or after
     * clearSteps.
     */
    val currentStep: Flow<RidePreviewNavigationStep> get() = currentStepFlow.filterNotNull()
    val currentStepValue: RidePreviewNavigationStep? get() = currentStepFlow.value
    var previousStep: RidePreviewNavigationStep? = null
        private set

    fun setCurrentStep(step: RidePreviewNavigationStep) {
        // Setting the step that is already current changes nothing, so previousStep keeps its
        // older value.
        if (currentStepFlow.value == step) return

        // Read before the overwrite; right after clearSteps this stores null.
        previousStep = currentStepFlow.value
        currentStepFlow.value = step
    }

    fun clearSteps() {
        previousStep = null
        currentStepFlow.value = null
    }
}
