/*
 * Registers one navigation destination for LoyaltyArgs and exposes its route string, all through
 * extension functions on that type. screen passes navGraphBuilder.composable the fixed text from
 * navigationRoute and the empty list from arguments. For each back stack entry it shows, it wraps
 * the entry and the remembered receiver in a RouteStack for the caller's content. getNavigator
 * exposes the same route text through RouteProvider, so the code that navigates and the graph that
 * registers use one string.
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
import navigation2.LoyaltyArgs

/**
 * Returns the same constant as navigationRoute, so the navigator() of getNavigator targets exactly
 * the destination that screen registers.
 */
fun LoyaltyArgs.navigator(
) = "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/LoyaltyScreenRoute/"

fun LoyaltyArgs.navigationRoute(
) = "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/LoyaltyScreenRoute/"

/**
 * The bundle is ignored. The receiver itself is cached with no keys, so recompositions keep the
 * first instance even if the call is made on another LoyaltyArgs.
 */
@Composable
fun LoyaltyArgs.rememberArguments(
    bundle: Bundle,
) = remember { this }

// region Navigator
fun LoyaltyArgs.getNavigator(): RouteProvider {
    // The receiver is captured here because inside the anonymous object, this refers to the
    // RouteProvider, not to the LoyaltyArgs.
    val screenRoute = this
    return object : RouteProvider {
        override fun navigator(): String = screenRoute.navigator()

        override fun route(): String = screenRoute.navigationRoute()
    }
}
// endregion

// region Arguments
fun LoyaltyArgs.arguments(
) = emptyList<NamedNavArgument>()
// endregion

// region NavigationScreen
fun LoyaltyArgs.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?) = null,
    exitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?) = null,
    popEnterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?) = enterTransition,
    popExitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?) = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<LoyaltyArgs>) -> Unit,
) {
    // Arguments are passed by position: route, arguments, deepLinks, then the four transitions.
    // Unless set by the caller, the pop transitions take the enter and exit values.
    navGraphBuilder.composable(
        navigationRoute(),
        arguments(),
        deepLinks,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
    ) {
        // The entry's arguments Bundle is nullable, so an empty one is substituted.
        val routeArguments = rememberArguments(bundle = it.arguments ?: bundleOf())
        content(RouteStack(it, routeArguments))
    }
}
// endregion
