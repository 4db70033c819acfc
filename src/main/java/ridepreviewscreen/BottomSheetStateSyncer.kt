/*
 * Copies the touchable bottom sheet's current value into the shared mutable sheet value each time
 * it is invoked, through RidePreviewComposable.writeSheetValue.
 */
package ridepreviewscreen

import androidx.compose.material.BottomSheetValue
import app.ui.scaffold.TouchableBottomSheetState

class BottomSheetStateSyncer(
    private val state: TouchableBottomSheetState,
    private val sheetValue: androidx.compose.runtime.MutableState<BottomSheetValue>
) {
    suspend operator fun invoke() {
        RidePreviewComposable.writeSheetValue(sheetValue, state.currentValue)
    }
}
