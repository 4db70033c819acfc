/*
 * Composes the add favorite flow for a deep-link route, seeding it with the data carried in the
 * route argument so the flow opens on that favorite for editing.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import addfavorite.navgraph.AddFavoriteNavGraph
import app.navigation.args.EditFavoriteScreenRoute
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteNto

/**
 * Opens the add favorite flow with the data carried by [EditFavoriteScreenRoute].
 */
internal object AddFavoriteDeepLinkContent {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<EditFavoriteScreenRoute>,
    ) {
        // The route argument's data is wrapped as editableData; the plain add favorite entry
        // passes null here instead.
        AddFavoriteNavGraph(
            cto = AddFavoriteNto(
                editableData = routeStack.argument.data
            )
        )
    }
}
