/*
 * Holds the current ride preview step in a StateFlow and remembers the step that came before the
 * last change.
 */
package app.ridepreviewscreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ridepreviewstep.Badge

class RidePreviewStepManager {

    var previousStep: Badge? = null
        private set
    private val currentStepFlow: MutableStateFlow<Badge?> = MutableStateFlow(null)

    fun clearSteps() {
        previousStep = null
        currentStepFlow.value = null
    }

    val currentStep: Flow<Badge?>
        get() = currentStepFlow.filterNotNull()

    val currentStepValue: Badge?
        get() = currentStepFlow.value

    /**
     * Setting the same step again returns early. So the sequence Idle, Requesting, Requesting
     * leaves previousStep as Idle rather than Requesting.
     */
    fun setCurrentStep(step: Badge) {
        if (currentStepFlow.value == step)
            return

        previousStep = currentStepFlow.value
        currentStepFlow.value = step
    }

}
