/*
 * Starts collecting the CSAT action flow and routes each action to navigation through
 * ActionCollector.
 */
package app.csat.components

import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import csat.CsatViewModel
import compose.extension.LaunchOnce

@Composable
fun HandleCsatActions(csatViewModel: () -> CsatViewModel) {
    val navController = LocalNavigation.current
    // The view-model lambda runs only inside this block, when collection begins.
    LaunchOnce {
        csatViewModel()
            .actionFlow
            .collect(ActionCollector(navController))
    }
}
