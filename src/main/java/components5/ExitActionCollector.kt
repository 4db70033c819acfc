/*
 * Turns each view action from the exit-routing confirmation view model into a navigation call on
 * the controller it holds.
 */
package components5

import androidx.navigation.NavHostController
import wb.ExitRoutingConfirmationViewModel
import kotlinx.coroutines.flow.FlowCollector

class ExitActionCollector(
    private val navController: NavHostController,
) : FlowCollector<ExitRoutingConfirmationViewModel.ViewAction> {
    override suspend fun emit(value: ExitRoutingConfirmationViewModel.ViewAction) {
        when (value) {
            // The Boolean from popBackStack is ignored, so nothing happens when the back stack has
            // nothing to pop.
            ExitRoutingConfirmationViewModel.ViewAction.PopBack -> navController.popBackStack()
        }
    }
}
