/*
 * Registers a Compose navigation destination for AddFavoriteArgs that takes no arguments. screen
 * adds it to a NavGraphBuilder under the fixed string from navigationRoute. When the destination
 * is shown, screen passes content a RouteStack built from the back-stack entry and the receiver
 * instance. getNavigator exposes that same string through RouteProvider, both as the registered
 * pattern and as the navigation target.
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
import app.navigation.args.AddFavoriteArgs
import app.navigation15.RouteProvider

/**
 * Both members of the returned provider yield identical text here, because the route has no
 * placeholders to fill.
 */
public fun AddFavoriteArgs.getNavigator(): RouteProvider {
    return object : RouteProvider {
        override fun route(): String {
            return navigationRoute()
        }

        override fun navigator(): String {
            // Explicit receiver, otherwise this member would call itself
            return this@getNavigator.navigator()
        }
    }
}

public fun AddFavoriteArgs.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/general/AddFavoriteScreenRoute/"
}

/**
 * This must stay equal to navigationRoute(). With no query part, the string used to navigate is
 * the registered pattern itself, so any difference would leave navigation with no matching
 * destination.
 */
public fun AddFavoriteArgs.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/general/AddFavoriteScreenRoute/"
}

@Composable
public fun AddFavoriteArgs.rememberArguments(bundle: Bundle): AddFavoriteArgs {
    // The bundle is ignored. remember has no keys, so it keeps the first receiver seen at this
    // composition position, and a different AddFavoriteArgs passed later at the same position is
    // not picked up.
    return remember {
        this
    }
}

/**
 * The list is empty because the route declares no placeholders. Adding an argument here would also
 * need a matching {name} in navigationRoute().
 */
public fun AddFavoriteArgs.arguments(): List<NamedNavArgument> {
    return listOf()
}

public fun AddFavoriteArgs.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable() AnimatedContentScope.(RouteStack<AddFavoriteArgs>) -> Unit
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
        // A null entry bundle becomes an empty one. Its contents are not read for this route in
        // any case.
        val arguments = this@screen.rememberArguments(it.arguments ?: bundleOf())
        content.invoke(this, RouteStack(it, arguments))
    }
}
