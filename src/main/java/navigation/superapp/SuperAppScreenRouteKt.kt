/*
 * Registers a single screen as a Compose navigation destination. Both route functions return one
 * fixed path with no arguments, and getNavigator exposes that path through RouteProvider. screen
 * passes the path to NavGraphBuilder.composable, then hands content a RouteStack built from the
 * back stack entry and the receiver route remembered by rememberArguments.
 */
package navigation.superapp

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
import superapp.route.SuperAppScreenRoute

fun SuperAppScreenRoute.navigationRoute(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/superapp/SuperAppScreenRoute/"

fun SuperAppScreenRoute.navigator(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/superapp/SuperAppScreenRoute/"

@Suppress("NOTHING_TO_INLINE")
inline fun SuperAppScreenRoute.getNavigator(): RouteProvider = object : RouteProvider {
    override fun navigator(): String = this@getNavigator.navigator()

    override fun route(): String = this@getNavigator.navigationRoute()
}

fun SuperAppScreenRoute.arguments(): List<NamedNavArgument> =
    emptyList()


/**
 * The bundle is never read; the receiver itself is remembered, so every recomposition sees the
 * same instance.
 */
@Composable
fun SuperAppScreenRoute.rememberArguments(bundle: Bundle): SuperAppScreenRoute = remember {
    this
}

/**
 * The transition lambdas are noinline because composable() stores them; content is crossinline
 * because it runs inside the destination lambda.
 */
inline fun SuperAppScreenRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    noinline exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    noinline popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    noinline popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    crossinline content: @Composable AnimatedContentScope.(
        routeStack: RouteStack<SuperAppScreenRoute>
    ) -> Unit
) {
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // A back stack entry may carry no arguments bundle, so an empty one is substituted.
        val arguments = it.arguments ?: bundleOf()
        val arg = rememberArguments(arguments)
        content(
            RouteStack(
                navBackStackEntry = it,
                argument = arg,
            )
        )
    }
}
