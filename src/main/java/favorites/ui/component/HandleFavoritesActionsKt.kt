/*
 * Collects the favorites view model's action flow inside LaunchOnce and sends each action to a
 * navigator.
 */
package favorites.ui.component

import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import app.favorites.ui.FavoritesViewModel

@Composable
fun HandleFavoritesActions(
    favoritesViewModel: () -> FavoritesViewModel,
) {
    val navController = LocalNavigation.current

    LaunchOnce {
        // The lambda is only called here, inside the launched block.
        val actionFlow = favoritesViewModel().actionFlow
        val navigator = FavoriteActionNavigator(navController)
        // collect suspends until the flow ends or the coroutine is cancelled.
        actionFlow.collect(navigator)
    }
}
