package components3

import androidx.navigation.NavHostController
import app.route.point.MapAndSearchNto
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.Screens

// Opens the map-and-search screen each time a select-point request is emitted.
class NavigateToSelectPointCollector(private val navController: NavHostController) :
    FlowCollector<Unit> {
    /**
     * Each emission pushes another MapAndSearch destination, so repeated emissions stack repeated
     * screens.
     */
    override suspend fun emit(value: Unit) {
        navController.navigate(Screens.MapAndSearch(MapAndSearchNto(type = null, favoriteId = null)))
    }
}
