/*
 * Registers the favorites list screen as a Compose navigation destination and exposes its route
 * path. screen builds the destination from navigationRoute() and the empty arguments() list. On
 * each visit it wraps the back stack entry and the remembered route object in a RouteStack for the
 * caller's content. getNavigator adapts the same route object to RouteProvider, whose two methods
 * both resolve to one fixed path.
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

/**
 * Yields the receiver route itself, and remember keeps the first instance seen in this
 * composition, so recompositions hand content the same object.
 */
@Composable
fun navigation2.FavoritesListScreenRoute.rememberArguments(bundle: Bundle): navigation2.FavoritesListScreenRoute {

    return remember {
        this
    }
}

fun navigation2.FavoritesListScreenRoute.getNavigator(): app.navigation15.RouteProvider {
    // Both overrides delegate to the route's navigator() and navigationRoute(), so the provider's
    // two strings always match.
    return object : app.navigation15.RouteProvider {
        val navigator: navigation2.FavoritesListScreenRoute = this@getNavigator

        override fun navigator(): String {
            return navigator.navigator()
        }

        override fun route(): String {
            return navigator.navigationRoute()
        }
    }
}

fun navigation2.FavoritesListScreenRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/FavoritesListScreenRoute/"
}

fun navigation2.FavoritesListScreenRoute.navigator(): String {

    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/FavoritesListScreenRoute/"
}

/**
 * The pop transitions default to the enter and exit lambdas, so going back animates like going
 * forward unless overridden. A null lambda leaves the choice to the NavHost defaults.
 */
fun navigation2.FavoritesListScreenRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(
        RouteStack<navigation2.FavoritesListScreenRoute>
    ) -> Unit
) = navGraphBuilder.composable(
    route = navigationRoute(),
    arguments = arguments(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
) {
        // An entry without arguments gets an empty bundle, so rememberArguments never receives
        // null.
        entry ->

    content(
        RouteStack(
            navBackStackEntry = entry,
            argument = rememberArguments(bundle = entry.arguments ?: bundleOf()),
        )


    )
}

fun navigation2.FavoritesListScreenRoute.arguments(): List<NamedNavArgument> = emptyList()
