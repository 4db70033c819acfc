/*
 * State reducer that converts the shared pixel total to dp and stores it as
 * findingBoxHeightWithItems.
 */
package app.finding.ui

import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref

internal class ItemSizeStateUpdate(
    private val density: Density,
    private val total: Ref.IntRef
) : (State2) -> State2 {
    override fun invoke(state: State2): State2 {
        // For example, 230 px at density 2 gives 115 dp.
        return state.copy(findingBoxHeightWithItems = with(density) { total.element.toDp() })
    }
}
