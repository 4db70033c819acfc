package ride.routes2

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
import app.navigation.routes3.SafetyConfirmationScreenRoute
import app.navigation15.RouteProvider

/**
 * Fixed string with no argument placeholders, which matches the empty list from arguments(). It
 * must stay identical to navigator(), or the registered route and the navigation target will
 * differ.
 */
fun SafetyConfirmationScreenRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/SafetyConfirmationScreenRoute/"
}

/**
 * Returns the navigator string for the safety confirmation screen.
 *
 * @return The navigation route for safety confirmation screen
 */
fun SafetyConfirmationScreenRoute.navigator(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/SafetyConfirmationScreenRoute/"

/**
 * Wraps both strings so callers can use this route through RouteProvider.
 */
fun SafetyConfirmationScreenRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {
        override fun route(): String = this@getNavigator.navigationRoute()

        /**
         * The this@getNavigator qualifier is required: an unqualified navigator() here would call
         * this override and recurse forever.
         */
        override fun navigator(): String = this@getNavigator.navigator()
    }
}

@Composable
fun SafetyConfirmationScreenRoute.rememberArguments(
    bundle: Bundle
): SafetyConfirmationScreenRoute {
    // Keyless remember: the bundle is ignored and the receiver is kept for the life of this
    // composition, because the route carries no arguments.
    return remember {
        this
    }
}

fun SafetyConfirmationScreenRoute.arguments(): List<NamedNavArgument> {
    return listOf()
}

/**
 * Creates a navigation composable for safety confirmation screen in Jetpack Compose navigation.
 *
 * Sets up a new destination in the navigation graph for the safety confirmation screen. This allows
 * navigating to a safety confirmation screen within the Jetpack Compose navigation system.
 *
 * @param content The composable content to display in this destination
 */
fun SafetyConfirmationScreenRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = listOf(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? =
        enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? =
        exitTransition,
    content: @Composable AnimatedContentScope.(
        navBackStackEntry: RouteStack<
            SafetyConfirmationScreenRoute
        >
    ) -> Unit
) {
    val route = this
    // Pop transitions default to the enter and exit transitions unless given separately.
    navGraphBuilder.composable(
        route = route.navigationRoute(),
        arguments = route.arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { navBackStackEntry ->
        val arguments = route.rememberArguments(navBackStackEntry.arguments ?: bundleOf())
        // The entry's bundle is an empty bundleOf() when the entry has no arguments.
        content(
            RouteStack(
                navBackStackEntry = navBackStackEntry,
                argument = arguments,
            ),
        )
    }
}
