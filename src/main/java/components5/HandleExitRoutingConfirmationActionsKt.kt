/*
 * Collects the exit-routing confirmation view model's action flow with an ExitActionCollector
 * bound to the current navigation controller.
 */
package components5

import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import wb.ExitRoutingConfirmationViewModel

@Composable
fun HandleExitRoutingConfirmationActions(
    exitRoutingConfirmationViewModel: () -> ExitRoutingConfirmationViewModel,
) {
    val navController = LocalNavigation.current
    LaunchOnce {
        // The view model lambda is only called inside the launched block, where collect then
        // suspends.
        exitRoutingConfirmationViewModel()
            .actionFlow
            .collect(ExitActionCollector(navController))
    }
}
