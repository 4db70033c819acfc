/*
 * Collects the navigation container's selected route geometry inside LaunchOnce and passes each
 * non-null value to the callback; a null container collects nothing.
 */
package app.route

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.navigation11.rememberNavigationContainer

@Composable
fun HandleRouteClickByMap(onRouteClickedByMap: (String) -> Unit) {
    val navigationController = rememberNavigationContainer()
    LaunchOnce {
        navigationController?.selectedRouteGeometry?.collect { value ->
            value?.let { onRouteClickedByMap(value) }
        }
    }
}
