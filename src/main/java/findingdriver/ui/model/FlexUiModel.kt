/*
 * Holds an immutable, ordered list of steps and the index of the confirmed step, which defaults to
 * 0.
 */
package findingdriver.ui.model

import kotlinx.collections.immutable.ImmutableList

data class FlexUiModel(
    val confirmedStep: Int = 0,
	val steps: ImmutableList<FlexStepUiModel>,
) {
	/**
	 * An index outside the list, such as -1 or steps.size, returns null instead of throwing.
	 */
	fun stepAt(index: Int): FlexStepUiModel? {
		return steps.getOrNull(index)
	}
}
