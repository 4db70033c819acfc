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
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import app.navigation.args.DraveToScreenRoute

/**
 * route() gives the pattern with the {commuteToken} placeholder; navigator() gives the filled-in
 * destination for this instance.
 */
fun DraveToScreenRoute.getNavigator() =
    object : RouteProvider {
        override fun route(): String {
            return DraveToScreenRoute.navigationRoute()
        }

        override fun navigator(): String {
            return this@getNavigator.navigator()
        }
    }

/**
 * A non-nullable string argument, so navigation does not accept a null token for this destination.
 */
private fun NavArgumentBuilder.configureCommuteTokenArgument() {
    type = NavType.StringType
    nullable = false
}

fun DraveToScreenRoute.Companion.arguments(): List<NamedNavArgument> {
    return listOf(
        navArgument("commuteToken") { configureCommuteTokenArgument() },
    )
}

fun DraveToScreenRoute.Companion.navigationRoute(): String {
    // The placeholder name must match the navArgument name and the bundle key read in fromBundle.
    return "com/example/passenger/feature/purecompose/navigationroute/general/DraveToScreenRoute/?commuteToken={commuteToken}"
}

fun DraveToScreenRoute.navigator(): String {
    // The token is appended as-is. Token "abc" yields
    // ".../DraveToScreenRoute/?commuteToken=abc".
    return "com/example/passenger/feature/purecompose/navigationroute/general/DraveToScreenRoute/?commuteToken=" +
        commuteToken
}

/**
 * A missing key yields commuteToken = "" instead of null.
 */
private fun DraveToScreenRoute.Companion.fromBundle(bundle: Bundle): DraveToScreenRoute {
    return DraveToScreenRoute(
        commuteToken = bundle.getString("commuteToken", ""),
    )
}

@Composable
fun DraveToScreenRoute.Companion.rememberArguments(bundle: Bundle): DraveToScreenRoute {
    // remember has no keys, so the bundle is read only once while this entry stays composed.
    return remember { fromBundle(bundle) }
}

fun DraveToScreenRoute.Companion.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = listOf(),
    enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(routeStack: RouteStack<DraveToScreenRoute>) -> Unit,
) {
    // A null entry bundle is replaced by an empty one, which fromBundle turns into an empty token.
    navGraphBuilder.composable(
        route = DraveToScreenRoute.navigationRoute(),
        arguments = DraveToScreenRoute.arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { navBackStackEntry ->
        val arguments = DraveToScreenRoute.rememberArguments(navBackStackEntry.arguments ?: bundleOf())
        content(RouteStack(navBackStackEntry, arguments))
    }
}
