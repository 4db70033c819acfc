/*
 * Watches the sheet's target value through a snapshot flow and feeds it to
 * BottomSheetStateCollector, suspending while collection runs.
 */
package ridepreviewscreen

import androidx.compose.runtime.snapshotFlow
import app.ui.scaffold.TouchableBottomSheetState
import ridepreview.viewmodel.RidePreviewViewModel

class BottomSheetStateObserver(private val isEnabled: Boolean, private val bottomSheetState: TouchableBottomSheetState, private val viewModel: RidePreviewViewModel) : Any() {

    suspend fun invoke() {
        // When disabled it returns at once and nothing is collected.
        if (!isEnabled) return
        // The flow emits the current target first and then only changed values.
        val flow = snapshotFlow {bottomSheetState.readTargetValue() }
        val flowCollector = BottomSheetStateCollector(viewModel)
        flow.collect(flowCollector)
    }
    private fun TouchableBottomSheetState.readTargetValue() = targetValue
}
