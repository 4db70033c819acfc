/*
 * Shows the duplicate-favorite screen for the favorite held in a shared reference. Its dismiss and
 * cancel callbacks are wired to actions that set the shared dialog flag and pop the back stack.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import gv.DuplicateFavoriteScreen
import kotlin.jvm.internal.Ref
import taxi.tap30.Favorite

class DuplicateFavoriteContent(
    private val favorite: Ref.ObjectRef<Favorite?>,
    private val navController: NavHostController,
    private val dialogVisible: MutableState<Boolean>,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    /**
     * The reference must be filled before this destination composes; a null element throws at the
     * !! operator.
     */
    @Composable
    override fun invoke(sheet: ColumnScope, backStackEntry: NavBackStackEntry) =
        DuplicateFavoriteScreen(favorite.element!!,
            onDuplicateFavoriteDismiss = DismissDuplicateAndPopAction(navController, dialogVisible),
            onDuplicateFavoriteCancel = CancelDuplicateAndPopAction(navController, dialogVisible),
        )
}
