package superapp.navigation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ScrollOffsetCollector(
    private val threshold: Float,
    private val maxOffset: Float,
    private var hasScrolledState: MutableState<Boolean>
) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(
        value: Pair<Int, Int>
    ) {
        val index = value.first
        val offset = value.second

        // Determine the new state of hasScrolled based on index and offset
        val isScrolled = if (index > 0) {
            false
        } else if (offset >= threshold) {
            false
        } else if (offset <= maxOffset) {
            true
        } else {
            // Maintain current state
            hasScrolledState.value
        }

        // Update the state
        hasScrolledState.value = isScrolled
    }
}
