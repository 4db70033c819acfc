/*
 * Registers the home destination on a nav graph under one fixed route string and gives its content
 * a RouteStack pairing each back stack entry with this route object.
 */
package request

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.pair.RouteStack

/** Route key of the home (ride request) graph; it carries no arguments. */
data object RequestRoute {
    fun navigationRoute(): String = "taxi/tap30/passenger/feature/purecompose/navigationroute/home/RequestRoute/"

    fun screen(
        navGraphBuilder: NavGraphBuilder,
        content: @Composable AnimatedContentScope.(RouteStack<RequestRoute>) -> Unit,
    ) {
        // Navigation must use this exact string, trailing slash included, for the destination to
        // match.
        navGraphBuilder.composable(route = navigationRoute()) { backStackEntry ->
            content(RouteStack(backStackEntry, this@RequestRoute))
        }
    }
}
