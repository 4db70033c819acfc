package obtelio

import android.content.Context
import ridenavigation.TorvaVexNavigationStep
import torvavex.viewmodel.TorvaVexViewModel
import garnorel.RideRequestPresenter

class TorvaVexStepCollector(
    private val presenter: RideRequestPresenter,
    private val viewModel: TorvaVexViewModel,
    private val context: Context,
    private val controller: androidx.navigation.NavHostController
) {
    /**
     * Hands each step, with the presenter, view model, context and controller, to the shared UI
     * event handler.
     */
    suspend operator fun invoke(step: TorvaVexNavigationStep) {
        TorvaVexNavHostContent.handleUiEvent(presenter, viewModel, context, controller, step)
    }
}
