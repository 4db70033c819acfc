/*
 * Starts the add-favorite nav graph with an input object that carries only the route's data. The
 * plain add-favorite entry passes null instead.
 */
package app.nav.composables

import addfavorite.AddFavoriteNavGraph
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import navargs.ArgumentHolder
import route.AddFavoriteWithDataRoute
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteNto

object AddFavoriteWithDataContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        argument: ArgumentHolder<AddFavoriteWithDataRoute>
    ) {
        AddFavoriteNavGraph(nto = AddFavoriteNto(data = argument.argument.data))
    }
}
