package ridepreviewscreen

import android.content.Context
import app.navigation.routes4.RidePreviewNavigationStep
import app.ridepreview.navigation.RidePreviewNavigator2
import kotlinx.coroutines.CoroutineScope
import ridepreview.viewmodel.RidePreviewViewModel
import garnorel.RideRequestPresenter

class RidePreviewStepCollector(
    private val navigator: RidePreviewNavigator2,
    private val presenter: RideRequestPresenter,
    private val viewModel: RidePreviewViewModel,
    private val context: Context,
    private val controller: androidx.navigation.NavHostController
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collects the navigator's steps and hands each one, with the presenter, view model, context
     * and controller, to the shared UI event handler.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.getRidePreviewNavigationCurrentStepFlow().collect { step -> invoke(step) }
    }

    suspend operator fun invoke(step: RidePreviewNavigationStep) {
        RidePreviewNavHostContent.handleUiEvent(presenter, viewModel, context, controller, step)
    }
}
