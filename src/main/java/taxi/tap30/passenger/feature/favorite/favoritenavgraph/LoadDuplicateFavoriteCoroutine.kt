/*
 * When the favorite state asks for duplicate confirmation, stores the conflicting favorite in a
 * shared reference and opens the Duplicate route.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.navigation.NavController
import favorite.FavoriteViewModel
import favoriteroutes.FavoriteRoutes
import kotlin.jvm.internal.Ref
import taxi.tap30.Favorite

class LoadDuplicateFavoriteCoroutine(
    private val state: FavoriteViewModel.State,
    private val duplicate: Ref.ObjectRef<Favorite>,
    private val navController: NavController
) {

    fun execute() {
        // Null data means no confirmation is pending, so nothing is stored and nothing navigates.
        state.needsDuplicateConfirmation.data?.let { favorite ->
            duplicate.element = favorite
            navController.navigate(FavoriteRoutes.Duplicate.routeName())
        }
    }
}
