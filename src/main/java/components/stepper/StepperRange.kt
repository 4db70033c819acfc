package components.stepper

/**
 * Closed-range wrapper  for the stepper.
 *
 * @param start Inclusive lower bound.
 * @param end Inclusive upper bound.
 */
public data class StepperRange(
    val start: Int,
    val end: Int,
) {
    /**
     * If start is greater than end, this range is empty.
     */
    fun toIntRange(): IntRange = start..end
}
