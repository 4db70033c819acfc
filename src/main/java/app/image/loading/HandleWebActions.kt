/*
 * Collects the web view model's actions once and passes each to ActionFlowCollector, which uses
 * the current navigation controller.
 */
package app.image.loading

import androidx.compose.runtime.Composable
import effect.LaunchOnce
import navigation.LocalNavigation
import web.WebViewModel

@Composable
fun HandleWebActions(webViewModel: () -> WebViewModel) {
    val navController = LocalNavigation.current

    LaunchOnce {
        webViewModel().actionFlow.collect(ActionFlowCollector(navController))
    }
}
