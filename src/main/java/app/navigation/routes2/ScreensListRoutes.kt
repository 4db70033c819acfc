/*
 * Wires the imported route type, used here under the alias ScreensListScreenRoute, into Compose
 * navigation as a destination with a fixed route. navigator and navigationRoute return identical
 * constants. getNavigator publishes them through RouteProvider, and screen registers the same
 * value with navGraphBuilder.composable. No navigation arguments are declared, so
 * rememberArguments supplies the receiver object itself. content then receives it inside a
 * RouteStack together with the current back stack entry.
 */
package app.navigation.routes2

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import navigation2.SollafenScreensListScreenRoute as ScreensListScreenRoute

/**
 * Kept equal to navigationRoute; if the two diverge, navigating through getNavigator would no
 * longer reach the destination that screen registered.
 */
fun ScreensListScreenRoute.navigator(
) = "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/TapsiScreensListScreenRoute/"

fun ScreensListScreenRoute.navigationRoute(
) = "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/TapsiScreensListScreenRoute/"

/**
 * Discards bundle and returns the receiver, cached by remember without keys. A later call from the
 * same site with a different receiver still yields the first one.
 */
@Composable
fun ScreensListScreenRoute.rememberArguments(
    bundle: Bundle,
) = remember { this }

// region Navigator
fun ScreensListScreenRoute.getNavigator(): RouteProvider {
    // The receiver is saved before the object expression, where this would point at the
    // RouteProvider instead.
    val screenRoute = this
    return object : RouteProvider {
        override fun navigator(): String = screenRoute.navigator()

        override fun route(): String = screenRoute.navigationRoute()
    }
}
// endregion

// region Arguments
fun ScreensListScreenRoute.arguments(
) = emptyList<NamedNavArgument>()
// endregion

// region NavigationScreen
fun ScreensListScreenRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?) = null,
    exitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?) = null,
    popEnterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?) = enterTransition,
    popExitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?) = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<ScreensListScreenRoute>) -> Unit,
) {
    // The route, the empty argument list, the deep links and the transitions go in by position.
    // The pop transitions default to the enter and exit lambdas.
    navGraphBuilder.composable(
        navigationRoute(),
        arguments(),
        deepLinks,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
    ) {
        // Since arguments on the entry may be null, an empty Bundle is used.
        val routeArguments = rememberArguments(bundle = it.arguments ?: bundleOf())
        content(RouteStack(it, routeArguments))
    }
}
// endregion
