/*
 * Waits for the prebook-authentication result to load, then either marks the view model as needing
 * SSN or opens the prebook terms and conditions screen.
 */
package ridepreviewscreen

import androidx.navigation.NavHostController
import app.ridepreview.navigation.RidePreviewRoute
import ridepreview.viewmodel.RidePreviewViewModel

class PrebookAuthListener(
    private val state: RidePreviewViewModel.State,
    private val viewModel: RidePreviewViewModel,
    private val controller: NavHostController
) {
    suspend operator fun invoke() {
        state.needPrebookAuthentication.onLoad {
            onPrebookAuthResult(viewModel, controller, it)
        }
    }

    private fun onPrebookAuthResult(
        viewModel: RidePreviewViewModel,
        controller: NavHostController,
        authenticated: Boolean
    ) {
        // A true result only sets needsSsn; a false result only navigates, leaving the view model
        // unchanged.
        if (authenticated) {
            viewModel.updateNeedsSsn(true)
        } else {
            controller.navigate(RidePreviewRoute.PrebookTermsConditionsRoute.route())
        }
    }
}
