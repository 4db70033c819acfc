/*
 * Binds the favorites list route to the favorites list screen, which is composed with no arguments
 * taken from the route stack.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import favorites.FavoriteListScreen
import navigation2.FavoritesListScreenRoute

internal object FavoriteListScreenContent {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<FavoritesListScreenRoute>,
    ) {
        FavoriteListScreen()
    }
}
