/*
 * Composable destination content that asks whether to keep a duplicate favorite. Each choice, and
 * the system back press, records the answer through graph.setDuplicateConfirmation and then pops
 * this destination off the back stack.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import duplicatefavorite.DuplicateFavoriteScreen
import kotlin.jvm.internal.Ref
import taxi.tap30.Favorite

internal class DuplicateFavoriteContent(
    private val favoriteRef: Ref.ObjectRef<Favorite?>,
    private val graph: FavoriteNavGraph,
    private val navController: NavController,
) : @Composable (
    ColumnScope, NavBackStackEntry
) -> Unit {

    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // A back press counts as discarding the duplicate, the same as onDiscardDuplicateKey.
        BackHandler {
            graph.setDuplicateConfirmation(false)
            navController.popBackStack()
        }
        // This throws if favoriteRef holds no favorite or its title is null, so the ref must be
        // filled before navigating here.
        DuplicateFavoriteScreen(
            favoriteName = favoriteRef.element?.title!!,
            onAddDuplicateKey = {
                graph.setDuplicateConfirmation(true)
                navController.popBackStack()
            },
            onDiscardDuplicateKey = {
                graph.setDuplicateConfirmation(false)
                navController.popBackStack()
            }
        )
    }
}
