/*
 * Hides the navigation preview each time loading becomes true, and skips this when there is no
 * navigation container.
 */
package app.mapcamera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation11.rememberNavigationContainer

@Composable
fun HandleMapAndSearchRouteContext(loading: Boolean) {
    val navContainer = rememberNavigationContainer()
    LaunchedEffect(loading) {
        if (loading) navContainer?.hidePreview()
    }
}
