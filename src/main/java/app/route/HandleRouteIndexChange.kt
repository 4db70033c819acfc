/*
 * Forwards each route index change from the remembered navigation container to the preview view
 * model.
 */
package app.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import compose.extension.LaunchOnce
import app.navigation11.rememberNavigationContainer
import bottomsheetscaffold.PreviewViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun HandleRouteIndexChange(
    previewViewModel: () -> PreviewViewModel
) {
    val navController = rememberNavigationContainer()
    val effect = remember<suspend CoroutineScope.() -> Unit>(previewViewModel, navController) {
        {
            // The safe call skips registration when the container is null, and the view model is
            // fetched anew on each change.
            navController?.addOnRouteIndexChangeListener {
                previewViewModel().routeIndexChanged(it)
            }
        }
    }
    LaunchOnce(effect)
}
