/*
 * Registers SafetySettingsRoute as a Compose navigation destination and exposes it as a
 * RouteProvider. screen adds a composable to the graph under navigationRoute with the empty
 * argument list. It then gets the route through rememberArguments and passes it, with the back
 * stack entry, to content inside a RouteStack. navigator and navigationRoute return the same fixed
 * path, since the route has no arguments to fill in.
 */
package app.safety.navigation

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
import app.safety.nav.SafetySettingsRoute

/** Navigator extension function for [SafetySettingsRoute] **/
fun SafetySettingsRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<SafetySettingsRoute>) -> Unit,
) {
    // Transition lambdas are passed through as given; pop transitions fall back to the enter and
    // exit lambdas unless the caller sets them.
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { navBackStackEntry ->
        val pair =
            rememberArguments(bundle = navBackStackEntry.arguments ?: bundleOf())
        // rememberArguments ignores the bundle and keeps the receiver; a missing arguments bundle
        // is replaced by an empty one before the call.
        content(RouteStack(navBackStackEntry, pair))
    }
}

/** Navigator extension function for [SafetySettingsRoute] **/
fun SafetySettingsRoute.getNavigator(): RouteProvider {
    // Captured so the anonymous object can refer to the route, because this inside the object
    // means the object itself.
    val item = this

    return object : RouteProvider {
        fun getNavigator() = item

        /**
         * Both overrides delegate to the receiver's extension functions, so navigator and route
         * return the same path string.
         */
        override fun navigator() = item.navigator()

        override fun route() = item.navigationRoute()
    }
}

/** Navigation arguments for [SafetySettingsRoute] **/
fun SafetySettingsRoute.arguments(): List<NamedNavArgument> = listOf()

/** Navigation route for [SafetySettingsRoute] **/
fun SafetySettingsRoute.navigator() = "taxi/tap30/core/ui/graph/safety/SafetySettingsRoute/"

/** Navigation route for [SafetySettingsRoute] **/
fun SafetySettingsRoute.navigationRoute(): String = "taxi/tap30/core/ui/graph/safety/SafetySettingsRoute/"

/**
 * Route construction for [SafetySettingsRoute] for Composable. The route carries no
 * arguments, so the receiver itself is remembered.
 *
 * @param bundle that comes from NavBackEntry content.
 * @return [SafetySettingsRoute] with arguments.
 */
@Composable
fun SafetySettingsRoute.rememberArguments(bundle: Bundle): SafetySettingsRoute = remember {
    // remember without keys keeps the first receiver for as long as this entry stays in
    // composition; receivers passed on later calls are ignored.
    this
}
