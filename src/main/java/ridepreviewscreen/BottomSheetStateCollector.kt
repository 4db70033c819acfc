/*
 * Maps each emitted bottom sheet value to the view model's compact flag: Collapsed turns compact
 * mode on, and any other value turns it off.
 */
package ridepreviewscreen

import androidx.compose.material.BottomSheetValue
import kotlinx.coroutines.flow.FlowCollector
import ridepreview.viewmodel.RidePreviewViewModel

class BottomSheetStateCollector(private val viewModel: RidePreviewViewModel) : FlowCollector<BottomSheetValue>  {



    override suspend fun emit(value: BottomSheetValue) {


        viewModel.setTabularCompact(value == BottomSheetValue.Collapsed)
    }
}
