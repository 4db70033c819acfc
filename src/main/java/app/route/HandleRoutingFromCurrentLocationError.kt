/*
 * Navigates to the routing error screen whenever the preview view model emits on its
 * showRoutingFromCurrentLocationError flow.
 */
package app.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import bottomsheetscaffold.PreviewViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun HandleRoutingFromCurrentLocationError(
    previewViewModel: () -> PreviewViewModel
) {
    val navController = LocalNavigation.current
    // The effect is keyed on the provider and the controller, so a new controller yields a new
    // effect with a collector bound to it.
    val effect = remember<suspend CoroutineScope.() -> Unit>(previewViewModel, navController) {
        { previewViewModel().showRoutingFromCurrentLocationError.collect(RoutingErrorCollector(navController)) }
    }
    LaunchOnce(effect)
}
