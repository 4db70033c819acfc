/*
 * Records the chosen favorite item in the shared holder, then opens the Edit route. That route is
 * built from the item's smart location, with the location's id as its argument.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.navigation.NavHostController
import favoritelist.FavoriteList.FavoriteItem
import kotlin.jvm.internal.Ref
import routes.FavoriteRoutes

class SelectSmartLocationAction(private val selected: Ref.ObjectRef<FavoriteItem>, private val navController: NavHostController) : Function1<FavoriteItem, Unit> {
    override fun invoke(p1: FavoriteItem) {
        // The assignment comes first, so the holder already points at this item when the Edit
        // screen is reached.
        selected.element = p1
        navController.navigate(
            FavoriteRoutes.Edit(
                p1.smartLocation
            ).navigate(
                p1.smartLocation.id
            )
        )
    }
}
