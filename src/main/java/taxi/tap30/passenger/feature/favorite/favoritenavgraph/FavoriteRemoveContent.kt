/*
 * Composable dialog content for removing a favorite. It reads the favorite id from the back stack
 * entry's arguments and gets a RemoveFavoriteViewModel from Koin parameterized with that id. It
 * then renders FavoriteRemoveDialog with the view model's removing state and the favorite held in
 * the shared ref. Closing the dialog pops this destination.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import favoritelist.FavoriteListModel.FavoriteItem
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import removefavorite.FavoriteRemoveDialog
import removefavorite.RemoveFavoriteViewModel
import compose.extension.state

internal class FavoriteRemoveContent(
    private val favoriteRef: Ref.ObjectRef<FavoriteItem?>,
    private val navController: NavController,
) : @Composable (
    ColumnScope, NavBackStackEntry
) -> Unit {

    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // This throws if the back stack entry carries no arguments bundle.
        val id = backStackEntry.arguments!!.get("id")
        val viewModel = getViewModel<RemoveFavoriteViewModel> {
            parametersOf(id)
        }
        val removeFavoriteState = state(viewModel).value
        // favoriteItem is null when the shared ref is empty.
        FavoriteRemoveDialog(
            removingFavorite = removeFavoriteState.removingFavorite,
            favoriteItem = favoriteRef.element,
            removeConfirmed = viewModel::removeConfirmed,
            close = {
                navController.popBackStack()
            },
            errorsShown = viewModel::errorsShown,
        )
    }
}
