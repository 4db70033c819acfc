/*
 * Collapses the bottom sheet for each emitted Unit; emit suspends until collapse() returns, so
 * emissions are handled one at a time.
 */
package app.ui.bottomsheet

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.flow.FlowCollector

public class SheetCollapseCollector public constructor(private val bottomSheetScaffoldState: BottomSheetScaffoldState) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit): Unit {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }

}
