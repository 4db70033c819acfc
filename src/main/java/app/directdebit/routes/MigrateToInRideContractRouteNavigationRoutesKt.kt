package app.directdebit.routes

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
import app.directdebit.MigrateToInRideContractRoute
import app.navigation15.RouteProvider

/**
 * Wraps this route in a [RouteProvider].
 */
fun MigrateToInRideContractRoute.getNavigator(): RouteProvider = object : RouteProvider {
    // Captured under a name because inside the object expression an unqualified navigator() would
    // resolve to the override and call itself.
    val navigator: MigrateToInRideContractRoute = this@getNavigator

    // navigator() and route() yield the same string for this route.
    override fun navigator(): String = navigator.navigator()

    override fun route(): String = navigator.navigationRoute()
}

/**
 * The navigator name for this route.
 */
fun MigrateToInRideContractRoute.navigator(): String =
    "com/example/core/ui/graph/directdebit/MigrateToGallaRoContractRoute/"

/**
 * The navigation route is a unique identifier that's used by navigation library
 * to know which destination should be shown to the user.
 */
fun MigrateToInRideContractRoute.navigationRoute(): String =
    "com/example/core/ui/graph/directdebit/MigrateToGallaRoContractRoute/"

/**
 * Remembers this route across recompositions; the route takes no values from the bundle.
 */
@Composable
fun MigrateToInRideContractRoute.rememberArguments(
    bundle: Bundle,
): MigrateToInRideContractRoute {
    // remember has no keys, so the first instance is kept for the life of this composition; the
    // bundle is never read.
    return remember { this }
}

/**
 * Navigation Arguments for this navigation route.
 */
fun MigrateToInRideContractRoute.arguments(): List<NamedNavArgument> = emptyList()

/**
 * Adds this destination to the given NavGraphBuilder.
 */
fun MigrateToInRideContractRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<MigrateToInRideContractRoute>) -> Unit,
) {
    // With no arguments, the route string is the whole destination pattern; pop transitions
    // default to the enter and exit ones.
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // A missing arguments bundle is replaced by an empty one to satisfy the non-null
        // parameter.
        val args = this@screen.rememberArguments(it.arguments ?: bundleOf())
        content(RouteStack(it, args))
    }
}
