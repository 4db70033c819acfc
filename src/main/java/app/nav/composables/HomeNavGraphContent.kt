/*
 * Binds the request route to the home navigation graph, which is composed with no arguments.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import request.RequestRoute
import home.nav.HomeNavGraph

internal object HomeNavGraphContent {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<RequestRoute>,
    ) {
        HomeNavGraph()
    }
}
