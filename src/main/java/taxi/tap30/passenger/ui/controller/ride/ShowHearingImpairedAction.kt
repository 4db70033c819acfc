/*
 * Reports to the in-ride bottom-sheet view model that the hearing-impaired screen was shown.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.bottomsheet.guide.InRideBottomSheetViewModel as InRideViewModel

class ShowHearingImpairedAction(private val viewModel: InRideViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.shownHearingImpairedScreen()
    }
}
