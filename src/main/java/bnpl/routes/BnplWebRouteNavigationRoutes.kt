package bnpl.routes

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
import app.bnpl.navigation.BnplWebRoute
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider

/** A way to navigate to this [BnplWebRoute] within the compose navigation. */
fun BnplWebRoute.navigator() = "taxi/tap30/core/ui/graph/bnpl/BnplWebRoute/"

/**
 * A way to navigate to this [BnplWebRoute] within the compose navigation. It wraps the result in a
 * [RouteProvider].
 */
fun BnplWebRoute.getNavigator() = object : RouteProvider {
    // With no arguments, navigator() and route() return the same fixed path, so either one reaches
    // this destination.
    override fun navigator(): String = navigator.navigator()

    // Any instance yields the same constant template, matching the route registered in screen().
    override fun route(): String = navigator.navigationRoute()

    val navigator: BnplWebRoute = this@getNavigator
}

/** A way to declare the route template for this [BnplWebRoute] within the compose navigation. */
fun BnplWebRoute.navigationRoute() =
    "taxi/tap30/core/ui/graph/" + "bnpl/BnplWebRoute/"

/**
 * A compose helper to acquire an instance of this route's arguments. It makes it easy to retrieve
 * and remember this route's arguments on the spot. The return value is [remember]ed.
 */
@Composable
fun BnplWebRoute.rememberArguments(
    @Suppress("UNUSED_PARAMETER") navBackStackEntryArguments: Bundle,
): BnplWebRoute {
    // The bundle is ignored because this route has no arguments. remember keeps the first receiver
    // across recompositions, even if another instance calls this later.
    val screenArguments = remember { this }
    return screenArguments
}

/**
 * A function to fill in a route definition and add it to the navigation graph as a destination.
 */
fun BnplWebRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (
        (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards EnterTransition?)
    )? = null,
    exitTransition: (
        (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards ExitTransition?)
    )? = null,
    popEnterTransition: (
        (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards EnterTransition?)
    )? = enterTransition,
    popExitTransition: (
        (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards ExitTransition?)
    )? = exitTransition,
    content: @Composable (AnimatedContentScope.(RouteStack<BnplWebRoute>) -> Unit),
) {
    // Pop transitions default to the enter and exit ones, so going back plays the same animations
    // unless they are passed separately. A null transition falls back to the NavHost's own.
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
        // content gets the back stack entry together with the remembered route.
        content(RouteStack(navBackStackEntry, arguments))
    }
}

/** Provides the [NamedNavArgument]s of the [BnplWebRoute]; it has none. */
fun BnplWebRoute.arguments(): List<NamedNavArgument> = emptyList()
