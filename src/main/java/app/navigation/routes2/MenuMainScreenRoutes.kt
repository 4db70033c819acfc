/*
 * Binds MainArgs to a single destination with a constant route and no navigation arguments. screen
 * registers that route on the given NavGraphBuilder with optional deep links and transitions. For
 * each shown entry, it builds a RouteStack from the entry and the MainArgs kept by
 * rememberArguments, then calls content with it. getNavigator returns a RouteProvider whose
 * navigator() and route() both resolve to the same text.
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
import navigation2.MainArgs

/**
 * Matches navigationRoute character for character. Because arguments() is empty, the route has no
 * placeholders to fill before navigating.
 */
fun MainArgs.navigator(
) = "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/MenuMainScreenRoute/"

fun MainArgs.navigationRoute(
) = "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/MenuMainScreenRoute/"

/**
 * Never reads bundle. It returns the remembered receiver, and since remember has no keys, the
 * first MainArgs seen at this call site is kept across recompositions.
 */
@Composable
fun MainArgs.rememberArguments(
    bundle: Bundle,
) = remember { this }

// region Navigator
fun MainArgs.getNavigator(): RouteProvider {
    // The receiver is held in a local so the overrides below can reach MainArgs rather than the
    // anonymous object's own this.
    val screenRoute = this
    return object : RouteProvider {
        override fun navigator(): String = screenRoute.navigator()

        override fun route(): String = screenRoute.navigationRoute()
    }
}
// endregion

// region Arguments
fun MainArgs.arguments(
) = emptyList<NamedNavArgument>()
// endregion

// region NavigationScreen
fun MainArgs.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?) = null,
    exitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?) = null,
    popEnterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?) = enterTransition,
    popExitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?) = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<MainArgs>) -> Unit,
) {
    // Defaults make the pop transitions follow enterTransition and exitTransition. When both are
    // left null, all four transition values passed here are null.
    navGraphBuilder.composable(
        navigationRoute(),
        arguments(),
        deepLinks,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
    ) {
        // The empty bundleOf() covers a null arguments Bundle on the entry.
        val routeArguments = rememberArguments(bundle = it.arguments ?: bundleOf())
        content(RouteStack(it, routeArguments))
    }
}
// endregion
