/*
 * Groups the three callbacks a stepper calls for touch and step changes.
 */
package multiflex

data class StepperPointerCallbacks(
    val onTouchPositionChange: (Float) -> Unit,
    val onSelectedStepChange: (Int) -> Unit,
    val onBlockedStepDrag: () -> Unit,
)
