/*
 * Adds the rewards screen to a Compose navigation graph under a single fixed route that takes no
 * arguments. screen() registers the destination with navigationRoute() and the empty arguments()
 * list. Whenever the destination composes, screen() gives the caller's content a RouteStack
 * holding the back-stack entry and the remembered route object. getNavigator() wraps the route in
 * a RouteProvider that returns the same strings, letting other code navigate here by route text
 * alone.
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
import navigation2.RewardsScreenRoute

/**
 * Both provider methods read from the captured receiver at call time, so route() cannot drift from
 * the string given to composable().
 */
fun RewardsScreenRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {
        val navigator: RewardsScreenRoute = this@getNavigator
        override fun navigator(): String {
            return navigator.navigator()
        }

        override fun route(): String {
            return navigator.navigationRoute()
        }
    }
}

/**
 * Because the route has no argument placeholders, navigation must use this literal unchanged,
 * including its trailing slash.
 */
fun RewardsScreenRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/RewardsScreenRoute/"
}

/**
 * remember stores the receiver at first composition, and every later recomposition of the entry
 * returns that stored instance.
 */
@Composable
fun RewardsScreenRoute.rememberArguments(bundle: Bundle): RewardsScreenRoute {
    val this1 = remember {
        this
    }
    return this1
}

/**
 * Returns the same literal as navigationRoute().
 */
fun RewardsScreenRoute.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/RewardsScreenRoute/"
}

/**
 * With no declared arguments, the destination reads nothing from the route.
 */
fun RewardsScreenRoute.arguments(): List<NamedNavArgument> {
    val arguments: List<NamedNavArgument> = emptyList()
    return arguments
}

/**
 * Default values for the pop transitions refer back to enterTransition and exitTransition, so one
 * pair of lambdas covers both forward and back navigation.
 */
fun RewardsScreenRoute.screen(navGraphBuilder: NavGraphBuilder, deepLinks: List<NavDeepLink> = emptyList(), enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null, exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null, popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition, popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition, content: @Composable() ((AnimatedContentScope.(RouteStack<RewardsScreenRoute>) -> Unit))) {
    val route = this
    // The size transform is explicitly null, so no size animation is set between destinations.
    navGraphBuilder.composable(
        route = route.navigationRoute(),
        arguments = route.arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        sizeTransform = null
    ) { backStackEntry ->
        val arguments = route.rememberArguments(backStackEntry.arguments ?: bundleOf())
        // Content receives a non-null Bundle-derived route, since a null entry Bundle becomes an
        // empty bundleOf() on the line above.
        content(RouteStack(backStackEntry, arguments))
    }
}
