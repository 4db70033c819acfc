/*
 * Registers a parameterless navigation destination for SplashMainScreenRoute and builds the
 * strings used to reach it. navigationRoute yields a fixed route string, which serves both as the
 * graph pattern and as the navigation target, because there are no placeholders to fill. screen()
 * adds the destination to a NavGraphBuilder. For each back stack entry, it pairs that entry with
 * the route instance that was passed in and hands the pair to the caller's content as a
 * RouteStack. getNavigator wraps the same strings in a RouteProvider.
 */
package app.splash.navigation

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
import destination.SplashMainScreenRoute

/**
 * The route instance is not read, so every SplashMainScreenRoute maps to the same literal, and the
 * lazy delegate is rebuilt on each call.
 */
fun navigationRoute(splashMainScreenRoute: SplashMainScreenRoute): String {
    val baseRoute: String by lazy {
        "taxi/tap30/passenger/feature/splash/navigation/SplashMainScreenRoute/"
    }
    return baseRoute
}

/**
 * No NamedNavArguments are declared, because the route string contains no placeholders.
 */
fun arguments(splashMainScreenRoute: SplashMainScreenRoute): List<NamedNavArgument> {
    return emptyList()
}

/**
 * The bundle is ignored, and remember with no keys keeps the instance from the first composition
 * even if later recompositions pass a different one.
 */
@Composable
fun rememberArguments(splashMainScreenRoute: SplashMainScreenRoute, bundle: Bundle): SplashMainScreenRoute {
    return remember {
        splashMainScreenRoute
    }
}


/**
 * The destination string is the route pattern unchanged, since there are no values to substitute.
 */
fun navigator(splashMainScreenRoute: SplashMainScreenRoute): String {
    var destination: String = navigationRoute(splashMainScreenRoute)

    return destination
}

/**
 * Both route() and navigator() resolve to the identical literal string for this destination.
 */
fun getNavigator(splashMainScreenRoute: SplashMainScreenRoute): RouteProvider {
    return object : RouteProvider {
        val navigator: SplashMainScreenRoute = splashMainScreenRoute

        override fun route(): String {
            var navigationRoute: String = navigationRoute(this.navigator)

            return navigationRoute
        }

        override fun navigator(): String {
            var navigator: String = navigator(this.navigator)

            return navigator
        }
    }
}

/**
 * The pop transitions default to the enter and exit transitions, so a caller who sets only those
 * gets the same animations when popping.
 */
fun screen(
    splashMainScreenRoute: SplashMainScreenRoute,
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?) = null,
    exitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?) = null,
    popEnterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?) = enterTransition,
    popExitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?) = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<SplashMainScreenRoute>) -> Unit
) {
    // Missing entry arguments fall back to an empty bundle, and rememberArguments then returns the
    // route passed to screen rather than rebuilding it from that bundle.
    var composable: Unit = navGraphBuilder.composable(
        arguments = arguments(splashMainScreenRoute),
        content = {
            var backStackEntry: NavBackStackEntry? = it

            var navBackStackEntry: NavBackStackEntry = backStackEntry!!
            val bundleOf: Bundle = navBackStackEntry.arguments ?: bundleOf()
            var remember: SplashMainScreenRoute = rememberArguments(splashMainScreenRoute, bundleOf)
            var accompanying: RouteStack<SplashMainScreenRoute> =
                RouteStack(navBackStackEntry, remember)

            this.content(accompanying)
        },
        route = navigationRoute(splashMainScreenRoute),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition
    )
}
