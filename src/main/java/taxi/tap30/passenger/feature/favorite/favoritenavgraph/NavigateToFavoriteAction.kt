/*
 * Records the chosen favorite item in a shared reference holder, then opens the Add route for its
 * smart location.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.navigation.NavHostController
import favoritelist.FavoriteList.FavoriteItem
import kotlin.jvm.internal.Ref
import routes.FavoriteRoutes

class NavigateToFavoriteAction(private val selected: Ref.ObjectRef<FavoriteItem>, private val navController: NavHostController) : Function1<FavoriteItem, Unit> {
    override fun invoke(p1: FavoriteItem) {
        // The item is stored before navigating, so anyone holding the same reference already sees
        // it when the Add screen opens.
        selected.element = p1
        navController.navigate(
            FavoriteRoutes.Add(
                p1.smartLocation
            ).navigate()
        )
    }
}
