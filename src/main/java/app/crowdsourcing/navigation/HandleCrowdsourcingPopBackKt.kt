/*
 * Collects the view model's shouldPopBack flow in a block handed to LaunchOnce, and pops the
 * navigation back stack once for each emitted value.
 */
package app.crowdsourcing.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import compose.extension.LaunchOnce
import app.compositionlocal.LocalNavigation
import crowdsourcingdialog.CrowdsourcingViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun HandleCrowdsourcingPopBack(crowdsourcingViewModel: () -> CrowdsourcingViewModel) {
    val navController = LocalNavigation.current
    // Keyed on the lambda and the controller, so recompositions reuse the same block unless one of
    // them changes.
    val popBackBlock = remember<suspend CoroutineScope.() -> Unit>(crowdsourcingViewModel, navController) {
        {
            crowdsourcingViewModel().shouldPopBack.collect {
                navController.popBackStack()
            }
        }
    }
    LaunchOnce(popBackBlock)
}
