/*
 * Collects the web view model's actions once and passes each to ActionFlowCollector, which uses
 * the current navigation controller.
 */
package app.image.loading

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.theme2.LocalNavigation
import hd.WebViewModel

@Composable
fun HandleWebActions(webViewModel: () -> WebViewModel) {
    val navController = LocalNavigation.current

    LaunchOnce {
        webViewModel().actionFlow.collect(ActionFlowCollector(navController))
    }
}
