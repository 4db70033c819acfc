/*
 * Entry point for the favorite list destination: it shows the favorites screen and ignores both
 * the animation scope and the route argument.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import favorites.FavoriteListScreen
import menuroute.FavoriteListRoute
import navargs.ArgumentHolder

object FavoriteListContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        argument: ArgumentHolder<FavoriteListRoute>
    ) {
        FavoriteListScreen()
    }
}
