/*
 * Updates the ride preview screen for one navigation step. Ride preview steps refresh the request
 * button and then show the loading, error or content view, chosen by the view model's torvaVex
 * state. Any other step hides the prebook button.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.view.View
import map.state.Failed
import map.state.Loading
import ridepreview.viewmodel.RidePreviewViewModel
import ridepreviewnavigation.RidePreviewNavigationStep
import sharedui.RidePreviewException

internal class NavigationStepUiUpdate(
    private val screen: RidePreviewScreen,
    private val step: RidePreviewNavigationStep
) {

    fun apply() {
        if (screen.isRidePreviewStep(step)) {
            screen.updateRideRequestButtonState()
            // currentState must be a RidePreviewViewModel.State, or this cast throws.
            val torvaVex = (screen.viewModel.currentState as RidePreviewViewModel.State).torvaVex
            // Loading shows the default state and Failed shows the error. Any other state shows
            // the content.
            if (torvaVex is Loading)
                screen.showDefaultState()
            else if (torvaVex is Failed) {
                // The failure's throwable must be a RidePreviewException, or this cast throws
                // instead of showing the error.
                screen.showRideError(((screen.viewModel.currentState as RidePreviewViewModel.State).torvaVex as Failed).throwable as RidePreviewException)
            } else screen.showRidePreviewContent()
        } else {
            screen.binding.torvaVexPrebookButton.visibility = View.GONE
        }
    }
}
