/*
 * Starts collecting the detail view model's action flow and hands each action to a
 * FavoriteActionCollector bound to the current nav controller and sheet state.
 */
package favorite.detail.component

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import app.favorite3.FavoriteDetailViewModel

@Composable
fun HandleFavoriteDetailActions(
    favoriteDetailViewModel: () -> FavoriteDetailViewModel,
    modalBottomSheetState: ModalBottomSheetState
) {
    val navController = LocalNavigation.current
    LaunchOnce {
        // The view model lambda is only invoked here, when collection starts.
        favoriteDetailViewModel().actionFlow.collect(
            FavoriteActionCollector(modalBottomSheetState, navController)
        )
    }
}
