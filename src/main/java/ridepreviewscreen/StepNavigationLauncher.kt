/*
 * Collects the navigator's current-step flow and hands each step to a newly built
 * RidePreviewStepCollector. A failing step is logged and collection goes on with later steps,
 * while a failure of the flow itself is logged and ends collection.
 */
package ridepreviewscreen

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException
import androidx.navigation.NavHostController
import app.ridepreview.navigation.RidePreviewNavigator2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ridepreview.viewmodel.RidePreviewViewModel
import garnorel.RideRequestPresenter

class StepNavigationLauncher(
    private val navigator: RidePreviewNavigator2,
    private val presenter: RideRequestPresenter,
    private val viewModel: RidePreviewViewModel,
    private val context: Context,
    private val controller: NavHostController
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        // Failures while collecting the steps are caught and logged.
        runCatching {
            // collectLatest cancels the handler for a step still in progress as soon as a newer
            // step arrives.
            navigator.getRidePreviewNavigationCurrentStepFlow().collectLatest {
                try {
                    RidePreviewStepCollector(navigator, presenter, viewModel, context, controller).invoke(it)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e("StepNavigationLauncher", "Step handling failed", e)
                }
            }
        }.onFailure {
            if (it is CancellationException) throw it
            Log.e("StepNavigationLauncher", "Step flow collection failed", it)
        }
    }
}
