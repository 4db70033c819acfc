/*
 * Navigates the given controller to the contacts route, using the route's plain name with no
 * arguments.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.navigation.NavHostController
import routes.FavoriteRoutes

class NavigateToRouteAction(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(FavoriteRoutes.Contacts.routeName())
    }
}
