/*
 * Composes the add favorite flow for the plain add favorite route, starting it without any
 * favorite data.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.args.AddFavoriteArgs
import addfavorite.navgraph.AddFavoriteNavGraph

internal object AddFavoriteScreenContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<AddFavoriteArgs>,
    ) {
        // A null cto means no editable data is handed in, unlike the deep-link entry.
        AddFavoriteNavGraph(cto = null)
    }
}
