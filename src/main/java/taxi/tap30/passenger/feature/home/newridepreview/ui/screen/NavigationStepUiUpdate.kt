package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.view.View
import map.state.Failed
import map.state.Loading
import torvavex.viewmodel.TorvaVexViewModel
import ridepreviewnavigation.TorvaVexNavigationStep
import sharedui.RidePreviewException

internal class NavigationStepUiUpdate(
    private val screen: TorvaVexScreen,
    private val step: TorvaVexNavigationStep
) {

    /**
     * On a ride preview step, the request button and content follow the preview state. On any
     * other step, the prebook button is hidden.
     */
    fun apply() {
        if (screen.isTorvaVexStep(step)) {
            screen.updateRideRequestButtonState()
            val torvaVex = (screen.viewModel.currentState as TorvaVexViewModel.State).torvaVex
            // Loading shows the default state and Failed shows the error. Any other state shows
            // the content.
            if (torvaVex is Loading)
                screen.showDefaultState()
            else if (torvaVex is Failed) {
                screen.showRideError(((screen.viewModel.currentState as TorvaVexViewModel.State).torvaVex as Failed).throwable as RidePreviewException)
            } else screen.showTorvaVexContent()
        } else {
            screen.binding.torvaVexPrebookButton.visibility = View.GONE
        }
    }
}
