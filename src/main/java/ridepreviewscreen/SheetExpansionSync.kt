/*
 * Reports to updateStepForSelection whether the sheet counts as expanded: false whenever
 * forceCollapsed is set, otherwise the sheet's current isExpanded value.
 */
package ridepreviewscreen

import app.ui.scaffold.TouchableBottomSheetState
import app.ridepreview.navigation.RidePreviewNavigator2

class SheetExpansionSync(private val navigator: RidePreviewNavigator2, private val forceCollapsed: Boolean, private val bottomSheetState: TouchableBottomSheetState) : Any() {
    suspend fun invoke() {
        val flag = if (forceCollapsed) {
            false
        }else bottomSheetState.isExpanded
        updateStepForSelection(navigator, flag)
    }
}
