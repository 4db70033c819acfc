/*
 * Extension functions register SafetyConfirmationGraphRoute as a Navigation Compose destination.
 * One fixed string serves as both route and navigator, and getNavigator exposes it through
 * RouteProvider. When shown, screen pairs the back-stack entry with the remembered route in a
 * RouteStack for content. The route takes no arguments.
 */
package routes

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
import app.navigation15.RouteProvider
import app.compose.pair.RouteStack
import safety.confirmation.ui.SafetyConfirmationGraphRoute

/**
 * Delegates to navigator(), so both strings always match.
 */
fun SafetyConfirmationGraphRoute.navigationRoute(): String =
    navigator()

fun SafetyConfirmationGraphRoute.navigator(): String =
    "taxi/rideapp/passenger/safety/ui/safetyconfirmation/SafetyConfirmationGraphRoute/"

/**
 * Destination content runs inside AnimatedContentScope and receives the RouteStack.
 */
typealias SafetyConfirmationGraph =
        @Composable AnimatedContentScope.(
            RouteStack<SafetyConfirmationGraphRoute>
        ) -> Unit

fun SafetyConfirmationGraphRoute.getNavigator() = object : RouteProvider {
    // Inside the object, `this` means the RouteProvider, so the route receiver is captured here.
    // This makes navigator.navigator() call the route extension, not this override.
    val navigator = this@getNavigator

    override fun route(): String =
        navigator.navigationRoute()

    override fun navigator(): String =
        navigator.navigator()
}

// The route has no arguments, so the bundle is not read.
@Composable
fun SafetyConfirmationGraphRoute.rememberArguments(bundle: Bundle): SafetyConfirmationGraphRoute =
    remember {
        // remember has no keys, so the first receiver is kept for as long as the destination stays
        // composed.
        this
    }


/**
 * The pop transitions default to the enter and exit transitions, so one pair covers both
 * directions.
 */
fun SafetyConfirmationGraphRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: SafetyConfirmationGraph
) {
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        content = {
            val arguments = it.arguments.let {
                // A back-stack entry with no arguments gets an empty Bundle, so rememberArguments
                // never receives null.
                rememberArguments(it ?: bundleOf())
            }
            val routeStack = RouteStack(
                navBackStackEntry = it,
                argument = arguments
            )
            content(routeStack)
        }
    )
}

/**
 * Empty, which matches a route string with no argument placeholders.
 */
fun SafetyConfirmationGraphRoute.arguments(): List<NamedNavArgument> = emptyList()
