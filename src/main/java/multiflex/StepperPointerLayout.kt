/*
 * Bundles a stepper's step count, thumb radius, widths and a per-index step-center function, all
 * in pixels.
 */
package multiflex

data class StepperPointerLayout(
    val steps: Int,
    val thumbRadiusInPx: Float,
    val maxWidthInPx: Float,
    val stepSpanInPx: Float,
    val stepCenterInPx: (stepIndex: Int) -> Float
)
