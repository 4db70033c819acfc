/*
 * Starts the add-favorite nav graph with a null input object, so no preset location or passed data
 * reaches it. The route argument is never read.
 */
package app.nav.composables

import addfavorite.AddFavoriteNavGraph
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import navargs.ArgumentHolder
import route.AddFavoriteRoute

object AddFavoriteContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        argument: ArgumentHolder<AddFavoriteRoute>
    ) {
        AddFavoriteNavGraph(null)
    }
}
