/*
 * Registers the argument-free block screen in a Compose navigation graph and supplies the path
 * used to reach it. Since the route carries no arguments, navigationRoute and navigator both
 * return the same fixed path, and arguments is an empty list. screen registers that path with
 * NavGraphBuilder.composable. On each visit it hands content a RouteStack built from the back
 * stack entry and the route instance that screen was called on, while getNavigator exposes the
 * same two paths through RouteProvider.
 */
package finance.directdebit.route

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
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
import passenger.block.BlockScreenRoute

/**
 * Captures the receiver so navigator() resolves on this instance; route() also resolves on it, so
 * both methods yield the identical fixed path.
 */
fun BlockScreenRoute.getNavigator(): RouteProvider {
    val navigator = this
    return object : RouteProvider {
        override fun route(): String {
            return navigationRoute()
        }

        override fun navigator(): String {
            return navigator.navigator()
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun BlockScreenRoute.rememberArguments(bundle: Bundle): BlockScreenRoute {
    // The bundle is never read because the route has no arguments: the receiver itself is kept,
    // and remember returns that first instance on every recomposition.
    return remember { this }
}


fun BlockScreenRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/finance/BlockScreenRoute/"
}

fun BlockScreenRoute.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/finance/BlockScreenRoute/"
}

fun BlockScreenRoute.arguments(): List<NamedNavArgument> {
    return listOf()
}


/**
 * Pop transitions default to the enter and exit transitions, so a caller setting only
 * enterTransition also gets it on back navigation; null leaves the choice to the NavHost defaults.
 */
@OptIn(ExperimentalAnimationApi::class)
fun BlockScreenRoute.screen(navGraphBuilder: NavGraphBuilder, deepLinks: List<NavDeepLink> = listOf(), enterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->EnterTransition?)?) = null, exitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->ExitTransition?)?) = null, popEnterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->EnterTransition?)?) = enterTransition, popExitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->ExitTransition?)?) = exitTransition, content: @Composable AnimatedContentScope.(RouteStack<BlockScreenRoute>) -> Unit) {
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // Here rememberArguments resolves against the BlockScreenRoute receiver of screen, so
        // content receives that registering instance; the empty-bundle fallback only satisfies the
        // parameter.
        val route = rememberArguments(it.arguments ?: bundleOf())
        val routeStack = RouteStack(it, route)
        content.invoke(this, routeStack)
    }
}
