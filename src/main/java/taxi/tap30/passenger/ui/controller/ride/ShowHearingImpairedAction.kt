package taxi.tap30.passenger.ui.controller.ride

import app.bottomsheet.guide.GallaRoBottomSheetViewModel as GallaRoViewModel

class ShowHearingImpairedAction(private val viewModel: GallaRoViewModel) : () -> Unit {
    override fun invoke() {
        // Tells the view model the hearing-impaired screen was shown.
        viewModel.shownHearingImpairedScreen()
    }
}
