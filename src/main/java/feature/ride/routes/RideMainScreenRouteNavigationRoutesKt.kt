/*
 * Registers the EditRideArgs destination as a full-screen composable in a navigation graph and
 * supplies the strings that address it. screen() gives navGraphBuilder the fixed string from
 * navigationRoute() and the empty list from arguments(). When the destination is shown, screen()
 * wraps the back stack entry and the remembered receiver in an ArgumentHolder for the caller's
 * content. getNavigator() returns the same two strings through NavigatorRoute, so code that holds
 * only that interface still reaches this destination.
 */
package feature.ride.routes

import navigation.NavigatorRoute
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
import argument.ArgumentHolder
import ride.EditRideArgs

/**
 * The pop transitions default to whatever enterTransition and exitTransition were passed, so going
 * back animates like going forward unless the caller overrides them. Leaving all four null keeps
 * the NavHost's own defaults.
 */
public fun EditRideArgs.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content:@Composable AnimatedContentScope.(args: ArgumentHolder<EditRideArgs>) -> Unit,
){
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition=popExitTransition,
    ){ navBackStackEntry ->
        val arguments = rememberArguments(navBackStackEntry.arguments?: bundleOf())
        // The entry's bundle is replaced by an empty one when null, but rememberArguments never
        // reads it, so content receives the remembered receiver together with its entry.
        content(ArgumentHolder(navBackStackEntry,arguments))
    }
}

/**
 * This is the same literal as navigationRoute(). It contains no placeholders, so callers can use
 * it as is and it matches the registered route exactly.
 */
public fun EditRideArgs.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideMainScreenRoute/"
}

public fun EditRideArgs.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideMainScreenRoute/"
}

public fun EditRideArgs.getNavigator(): NavigatorRoute {
    return object : NavigatorRoute {
        /**
         * This field holds the outer receiver. Inside the object, a bare navigator() would resolve
         * to this object's own override and recurse forever, so both overrides call the extensions
         * through this field.
         */
        val navigator: EditRideArgs = this@getNavigator

        override fun route(): String = navigator.navigationRoute()

        override fun navigator(): String = navigator.navigator()
    }
}

// The route carries no arguments, so the receiver itself is remembered.
@Composable
public fun EditRideArgs.rememberArguments(bundle: Bundle): EditRideArgs =
    remember { this }

/**
 * The list is empty to match a route string with no placeholders, so the destination declares no
 * typed arguments.
 */
public fun EditRideArgs.arguments(): List<NamedNavArgument> {
    return emptyList()
}
