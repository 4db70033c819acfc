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
import app.navigation.args.SmartCommuteScreenRoute

/**
 * route() gives the pattern with the {commuteToken} placeholder; navigator() gives the filled-in
 * destination for this instance.
 */
fun SmartCommuteScreenRoute.getNavigator() =
    object : RouteProvider {
        override fun route(): String {
            return SmartCommuteScreenRoute.navigationRoute()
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

fun SmartCommuteScreenRoute.Companion.arguments(): List<NamedNavArgument> {
    return listOf(
        navArgument("commuteToken") { configureCommuteTokenArgument() },
    )
}

fun SmartCommuteScreenRoute.Companion.navigationRoute(): String {
    // The placeholder name must match the navArgument name and the bundle key read in fromBundle.
    return "com/example/passenger/feature/purecompose/navigationroute/general/DraveToScreenRoute/?commuteToken={commuteToken}"
}

fun SmartCommuteScreenRoute.navigator(): String {
    // The token is appended as-is. Token "abc" yields
    // ".../SmartCommuteScreenRoute/?commuteToken=abc".
    return "com/example/passenger/feature/purecompose/navigationroute/general/DraveToScreenRoute/?commuteToken=" +
        commuteToken
}

/**
 * A missing key yields commuteToken = "" instead of null.
 */
private fun SmartCommuteScreenRoute.Companion.fromBundle(bundle: Bundle): SmartCommuteScreenRoute {
    return SmartCommuteScreenRoute(
        commuteToken = bundle.getString("commuteToken", ""),
    )
}

@Composable
fun SmartCommuteScreenRoute.Companion.rememberArguments(bundle: Bundle): SmartCommuteScreenRoute {
    // remember has no keys, so the bundle is read only once while this entry stays composed.
    return remember { fromBundle(bundle) }
}

fun SmartCommuteScreenRoute.Companion.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = listOf(),
    enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(routeStack: RouteStack<SmartCommuteScreenRoute>) -> Unit,
) {
    // A null entry bundle is replaced by an empty one, which fromBundle turns into an empty token.
    navGraphBuilder.composable(
        route = SmartCommuteScreenRoute.navigationRoute(),
        arguments = SmartCommuteScreenRoute.arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { navBackStackEntry ->
        val arguments = SmartCommuteScreenRoute.rememberArguments(navBackStackEntry.arguments ?: bundleOf())
        content(RouteStack(navBackStackEntry, arguments))
    }
}
