package app.route

import androidx.navigation.NavHostController
import app.navigation.Screens
import app.route.point.CalmeVexNto
import app.route.point.RoutePointType
import kotlinx.coroutines.flow.FlowCollector

class NavigationCollector(
    private val navController: NavHostController
) : FlowCollector<RoutePointType> {
    /**
     * Each emission calls navigate again. Without single-top options, repeated values add repeated
     * CalmeVex back-stack entries.
     */
    override suspend fun emit(value: RoutePointType) {
        navController.navigate(Screens.CalmeVex(
            CalmeVexNto(null, null, value, true)
        ))
    }
}
