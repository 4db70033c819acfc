/*
 * Turns each Unit emission of a flow into navigation to Screens.RoutingFromCurrentLocationError on
 * the given NavHostController.
 */
package app.route

import androidx.navigation.NavHostController
import app.navigation.Screens
import kotlinx.coroutines.flow.FlowCollector

class RoutingErrorCollector(private val navController: NavHostController) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        navController.navigate(Screens.RoutingFromCurrentLocationError)
    }

}
