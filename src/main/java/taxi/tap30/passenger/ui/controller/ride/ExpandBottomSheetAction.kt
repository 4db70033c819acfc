package taxi.tap30.passenger.ui.controller.ride

import app.bottomsheet.guide.GallaRoBottomSheetViewModel as GallaRoViewModel

class ExpandBottomSheetAction(private val viewModel: GallaRoViewModel) : () -> Unit {
    override fun invoke() {
        // Always expands the bottom sheet; this action never collapses it.
        viewModel.setBottomSheetExpanded(true)
    }
}
