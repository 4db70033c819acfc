/*
 * Renders the city search screen for one navigation destination and connects its callbacks to the
 * map state, the select-location view model and the nav controller. The back-check and back-press
 * callbacks are function objects remembered per view model, so a new pair is built only when the
 * view model changes. Choosing to go to the destination replaces the current back-stack entry with
 * the destination route. A picked location is passed on to onLocationConfirmed with false as its
 * second argument.
 */
package riderequest.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.map5.MapStateManagerViewModel
import app.riderequest.RideRequestSelectLocationViewModel
import routes.RouteNames
import com.zalrerex.cartographer.LatLng
import ui.search.SearchCityScreen

internal class SearchCityRoute(
    private val mapStateManagerViewModel: MapStateManagerViewModel,
    private val navController: NavHostController,
    private val onLocationConfirmed: (LatLng, Boolean) -> Unit,
    private val viewModel: RideRequestSelectLocationViewModel
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val function = remember(viewModel) { CanHandleBackFunction(viewModel) }
        SearchCityScreen(
            currentLocation = mapStateManagerViewModel.currentLocation(),
            navigateToDestination = { popAndNavigateToRoute(navController) },
            onLocationSelected = { location: LatLng -> emitLocationSelected(onLocationConfirmed, location) },
            canHandleBack = function,
            onBackClicked = remember(viewModel) { BackPressedFunction(viewModel) }
        )
    }
    companion object {
        /**
         * Pops the top entry first so the search screen does not stay under the destination route
         * that is pushed next.
         */
        private fun popAndNavigateToRoute(navController: NavHostController) {
            navController.popBackStack()
            navController.navigate(RouteNames.DestinationRoute.route())
        }

        private fun emitLocationSelected(onLocationConfirmed: (LatLng, Boolean) -> Unit, location: LatLng) {
            onLocationConfirmed(location, false)
        }
    }
}
