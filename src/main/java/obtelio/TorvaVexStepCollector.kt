package obtelio

import android.content.Context
import app.navigation.routes4.TorvaVexNavigationStep
import app.torvavex.navigation.TorvaVexNavigator2
import kotlinx.coroutines.CoroutineScope
import torvavex.viewmodel.TorvaVexViewModel
import garnorel.RideRequestPresenter

class TorvaVexStepCollector(
    private val navigator: TorvaVexNavigator2,
    private val presenter: RideRequestPresenter,
    private val viewModel: TorvaVexViewModel,
    private val context: Context,
    private val controller: androidx.navigation.NavHostController
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collects the navigator's steps and hands each one, with the presenter, view model, context
     * and controller, to the shared UI event handler.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.getTorvaVexNavigationCurrentStepFlow().collect { step -> invoke(step) }
    }

    suspend operator fun invoke(step: TorvaVexNavigationStep) {
        TorvaVexNavHostContent.handleUiEvent(presenter, viewModel, context, controller, step)
    }
}
