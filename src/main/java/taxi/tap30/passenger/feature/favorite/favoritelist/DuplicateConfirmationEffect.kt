/*
 * Acts on a pending duplicate check. If needsDuplicateConfirmation carries a favorite, it is
 * stored in the shared reference and the app navigates to the duplicate route. If there is no
 * data, nothing happens.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import kotlin.jvm.internal.Ref
import androidx.navigation.NavHostController
import favoritelistmodel.FavoriteListViewModel
import favoriteroutes.FavoriteRoute
import taxi.tap30.Favorite

class DuplicateConfirmationEffect(
    private val state: FavoriteListViewModel.FavoriteListViewState,
    private val favoriteRef: Ref.ObjectRef<Favorite>,
    private val navController: NavHostController
) {
    fun invoke() {
        state.needsDuplicateConfirmation.data?.let { favorite ->
            favoriteRef.element = favorite
            // The reference is set before navigating, so it already holds the favorite when the
            // route is entered.
            navController.navigate(FavoriteRoute.Duplicate.routeName())
        }
    }
}
