/*
 * Shows navigation for the given routes each time the routes value changes.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import app.bridge.NavigationController

import app.navigation10.RoutesModel

@Composable
fun HandleNavigationRoute(
    routes: RoutesModel?,
    navigation: NavigationController?,
) {
    // Reruns when routes changes; nothing is shown while routes or navigation is null.
    LaunchedEffect(key1 = routes) {
        if (routes != null) {
            navigation?.showNavigation(routes)
        }
    }
}
