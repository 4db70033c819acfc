/*
 * Collects the favorites view model's action flow through LaunchOnce, with a collector bound to
 * the current navigation controller.
 */
package favorite.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import compose.extension.LaunchOnce
import app.compositionlocal.LocalNavigation
import app.favorite.ui.FavoriteViewModel

@Composable
fun HandleFavoriteActions(favoriteViewModel: () -> FavoriteViewModel) {
    val navController = LocalNavigation.current
    // The launch lambda is remembered per view-model supplier and controller, so it is rebuilt
    // only when either one changes.
    LaunchOnce(onLaunch = remember(favoriteViewModel, navController) {
        {
            favoriteViewModel()
                .actionFlow
                .collect(FavoriteActionCollector(navController))
        }
    })
}
