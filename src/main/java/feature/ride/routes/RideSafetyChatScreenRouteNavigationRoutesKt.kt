/*
 * Wires the RideSafetyChatScreenRoute destination into a navigation graph as an animated
 * composable and exposes its address in two forms. navigationRoute() and arguments() feed the
 * registration done in screen(). On each display, screen() pairs the NavBackStackEntry with the
 * receiver held by rememberArguments and passes both to content. getNavigator() adapts the same
 * strings to NavigatorRoute, and it works from any receiver instance because none of these
 * functions reads the receiver's state.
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
import ride.RideSafetyChatScreenRoute

/**
 * popEnterTransition and popExitTransition are evaluated from the earlier parameters, so passing
 * only enterTransition and exitTransition reuses them for back navigation.
 */
public fun RideSafetyChatScreenRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content:@Composable AnimatedContentScope.(args: ArgumentHolder<RideSafetyChatScreenRoute>) -> Unit,
){
    // The destination is keyed only by the fixed route string. Registering a second destination
    // with the same string in one graph would make the two indistinguishable.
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
        // Each time the destination composes, content receives a new ArgumentHolder, but its
        // argument object is the one remembered on first composition.
        content(ArgumentHolder(navBackStackEntry,arguments))
    }
}

/**
 * Both this function and navigationRoute() return one identical literal. Any change must be made
 * in both, or the strings handed out through NavigatorRoute stop matching the registered route.
 */
public fun RideSafetyChatScreenRoute.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideSafetyChatScreenRoute/"
}

public fun RideSafetyChatScreenRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideSafetyChatScreenRoute/"
}

public fun RideSafetyChatScreenRoute.getNavigator(): NavigatorRoute {
    return object : NavigatorRoute {
        /**
         * Captures the receiver, because inside the object expression `this` means the
         * NavigatorRoute and a bare navigator() call would hit its own override.
         */
        val navigator: RideSafetyChatScreenRoute = this@getNavigator

        override fun route(): String = navigator.navigationRoute()

        override fun navigator(): String = navigator.navigator()
    }
}

// The route carries no arguments, so the receiver itself is remembered.
@Composable
public fun RideSafetyChatScreenRoute.rememberArguments(bundle: Bundle):
    RideSafetyChatScreenRoute = remember {
    this
}

/**
 * There are no declared arguments, so the back stack entry's bundle carries nothing this
 * destination defines.
 */
public fun RideSafetyChatScreenRoute.arguments(): List<NamedNavArgument> {
    return emptyList()
}
