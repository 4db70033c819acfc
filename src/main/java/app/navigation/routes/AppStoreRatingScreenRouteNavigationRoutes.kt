/*
 * Registers a Compose navigation destination for AppStoreRatingArgs that takes no arguments.
 * screen adds it to a NavGraphBuilder under the constant string from navigationRoute, with
 * optional deep links and transitions. On display, screen calls content with a RouteStack pairing
 * the back-stack entry with the receiver itself, not with anything read from the bundle.
 * getNavigator wraps the same string for callers that need a RouteProvider.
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
import app.navigation.args.AppStoreRatingArgs
import app.navigation15.RouteProvider

/**
 * Both provider members return the same text, since there are no argument values to substitute
 * into the route.
 */
public fun AppStoreRatingArgs.getNavigator(): RouteProvider {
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

public fun AppStoreRatingArgs.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/general/AppStoreRatingScreenRoute/"
}

/**
 * This has to match navigationRoute() exactly. The route has no placeholders, so navigating uses
 * the registered pattern as is, and a mismatch would find no destination.
 */
public fun AppStoreRatingArgs.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/general/AppStoreRatingScreenRoute/"
}

@Composable
public fun AppStoreRatingArgs.rememberArguments(bundle: Bundle): AppStoreRatingArgs {
    // The bundle parameter is unused. The key-less remember keeps the first receiver for this
    // composition position, so later receivers at that position are not picked up.
    return remember {
        this
    }
}

/**
 * The list is empty because the route string has no {name} placeholders to declare.
 */
public fun AppStoreRatingArgs.arguments(): List<NamedNavArgument> {
    return listOf()
}

public fun AppStoreRatingArgs.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable() AnimatedContentScope.(RouteStack<AppStoreRatingArgs>) -> Unit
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
        // A null entry bundle is replaced with an empty one, though this route never reads from
        // it.
        val arguments = this@screen.rememberArguments(it.arguments ?: bundleOf())
        content.invoke(this, RouteStack(it, arguments))
    }
}
