package app.home.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class TitleFlowCombiner {
    // Emits the first non-null title among the given flows.
    fun generateTitleFlow(
        vararg flows: Flow<String?>,
    ): Flow<String?> {
        // Nothing is emitted until every flow has emitted once, and repeated titles are dropped.
        return combine(*flows) { array -> array.firstOrNull { it != null } }.distinctUntilChanged()
    }
}
