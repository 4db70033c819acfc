/*
 * Shows routesModel in the navigation container's preview each time it changes to a non-null
 * value. A null model or a missing container shows nothing and hides nothing.
 */
package app.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation10.RoutesModel
import app.navigation11.rememberNavigationContainer

@Composable
fun HandleShowRoutesOnMap(routesModel: RoutesModel?) {
    val navigationController = rememberNavigationContainer()
    LaunchedEffect(routesModel) {
        if (routesModel != null) {
            navigationController?.showPreview(routesModel)
        }
    }
}
