/*
 * Each time the screen's lifecycle reaches RESUMED, this waits briefly and then tells the
 * navigation container which route is selected, by passing that route's geometry. The route list
 * is read through updated state, so the single long-running coroutine always sees the latest list.
 * If there is no container or no selected route, nothing changes.
 */
package app.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.collections.immutable.ImmutableList as c_2
import compose.extension.LaunchOnce
import app.navigation.ui.NavigationRouteSelectorUiModel
import app.navigation11.rememberNavigationContainer
import kotlinx.coroutines.delay

@Composable
fun HandlePreviewConfigurationChange(navigationRoutes: c_2<NavigationRouteSelectorUiModel>) {
    val navigationContainer = rememberNavigationContainer()
    val lifecycle = LocalLifecycleOwner.current
    // Without this wrapper, the LaunchOnce block would keep the list from its first composition
    // and would re-apply a stale selection on later resumes.
    val currentRoutes = rememberUpdatedState(navigationRoutes)
    LaunchOnce {
        // The block is cancelled when the lifecycle drops below RESUMED and restarts on the next
        // resume, so a pause during the delay skips that update.
        lifecycle.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Short delay before applying the selected route
            delay(200)
            // Only the first route with isSelected is used; any later selected entries are
            // ignored.
            val selectedRoute = currentRoutes.value.find { it.isSelected }
            if (selectedRoute != null) {
                navigationContainer?.updateSelectedRoute(selectedRoute.geometry)
            }
        }
    }
}
