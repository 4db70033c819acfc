/*
 * Asks the in-ride bottom-sheet view model to expand the sheet, always passing true.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.bottomsheet.guide.InRideBottomSheetViewModel as InRideViewModel

class ExpandBottomSheetAction(private val viewModel: InRideViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setBottomSheetExpanded(true)
    }
}
