/*
 * Extension functions that register PlaygroundScreenRoute as a Compose navigation destination.
 * screen() passes navigationRoute() and an empty argument list to composable(). For each back
 * stack entry it turns the entry's bundle, or an empty one, into a route object through
 * rememberArguments(). It then hands the entry and that route to content as a RouteStack.
 * getNavigator() exposes the route and navigator strings through RouteProvider.
 */
package app.navigation.routes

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
import app.navigation.args.PlaygroundScreenRoute

/**
 * The route takes no arguments, so the route string needs no placeholders.
 */
fun PlaygroundScreenRoute.arguments(): List<NamedNavArgument> {
    return emptyList()
}

fun PlaygroundScreenRoute.getNavigator() =
    object : RouteProvider {
        override fun route(): String {
            return navigationRoute()
        }

        override fun navigator(): String {
            // The label is needed because a plain navigator() here would resolve to this override
            // and call itself forever.
            return this@getNavigator.navigator()
        }
    }

fun PlaygroundScreenRoute.navigationRoute(): String {
    return "com/example/passenger/feature/purecompose/navigationroute/general/PlaygroundScreenRoute/"
}

/**
 * Returns the same string as navigationRoute(), so the provider's route() and navigator() match.
 */
fun PlaygroundScreenRoute.navigator(): String {
    return "com/example/passenger/feature/purecompose/navigationroute/general/PlaygroundScreenRoute/"
}

@Composable
fun PlaygroundScreenRoute.rememberArguments(bundle: Bundle): PlaygroundScreenRoute {
    // The bundle is not read; the receiver itself is remembered at this composition position.
    return remember { this }
}

/**
 * The pop transitions default to the enter and exit transitions when they are not given.
 */
fun PlaygroundScreenRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = listOf(),
    enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(routeStack: RouteStack<PlaygroundScreenRoute>) -> Unit,
) {
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { navBackStackEntry ->
        val arguments = rememberArguments(navBackStackEntry.arguments ?: bundleOf())
        // content receives the back stack entry together with the remembered receiver.
        content(RouteStack(navBackStackEntry, arguments))
    }
}
