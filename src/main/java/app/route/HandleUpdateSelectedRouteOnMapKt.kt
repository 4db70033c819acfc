/*
 * Passes each route id from the preview view model's changeRouteOnMap flow to the navigation
 * container, so the map's selected route follows the preview.
 */
package app.route

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.navigation11.rememberNavigationContainer
import bottomsheetscaffold.PreviewViewModel

@Composable
fun HandleUpdateSelectedRouteOnMap(previewViewModel: () -> PreviewViewModel) {
    val navigationController = rememberNavigationContainer()

    LaunchOnce {
        // If the container is null, emitted ids are consumed and dropped.
        previewViewModel().changeRouteOnMap.collect { newRouteId ->
            navigationController?.updateSelectedRoute(newRouteId)
        }
    }
}
