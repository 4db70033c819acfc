/*
 * Navigates to the MapAndSearch screen for every emitted RoutePointType, wrapping the value in a
 * MapAndSearchNto with two null arguments and a true flag.
 */
package app.route

import androidx.navigation.NavHostController
import app.navigation.Screens
import app.route.point.MapAndSearchNto
import app.route.point.RoutePointType
import kotlinx.coroutines.flow.FlowCollector

class NavigationCollector(
    private val navController: NavHostController
) : FlowCollector<RoutePointType> {
    override suspend fun emit(value: RoutePointType) {
        navController.navigate(Screens.MapAndSearch(
            MapAndSearchNto(null, null, value, true)
        ))
    }
}
