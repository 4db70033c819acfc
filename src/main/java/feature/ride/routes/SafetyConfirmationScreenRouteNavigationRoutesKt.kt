/*
 * Registers the SafetyConfirmationArgs destination as a full-screen composable, with optional
 * animated transitions, under a fixed route string. The literal is shared by navigationRoute() and
 * navigator(), and it names a different type than the receiver. screen() passes that route and an
 * empty argument list to navGraphBuilder. On display, it pairs the entry with the receiver
 * remembered across recompositions and passes them to content. getNavigator() offers the same two
 * strings behind the NavigatorRoute interface.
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
import ride.SafetyConfirmationArgs

/**
 * Deep links default to an empty list, so the destination is reachable only by in-app navigation
 * unless the caller supplies links.
 */
public fun SafetyConfirmationArgs.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content:@Composable AnimatedContentScope.(args: ArgumentHolder<SafetyConfirmationArgs>) -> Unit,
){
    // The route and the argument list both come from this file, so screen() and getNavigator()
    // always describe the same address.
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
        // Because remember has no keys, content sees the first SafetyConfirmationArgs instance for
        // as long as this destination stays composed, even if a different instance calls screen()
        // later.
        content(ArgumentHolder(navBackStackEntry,arguments))
    }
}

/**
 * The literal is duplicated in navigationRoute(), and the two must stay equal for NavigatorRoute
 * consumers to land on this destination.
 */
public fun SafetyConfirmationArgs.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/SafetyConfirmationScreenRoute/"
}

public fun SafetyConfirmationArgs.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/SafetyConfirmationScreenRoute/"
}

public fun SafetyConfirmationArgs.getNavigator(): NavigatorRoute {
    return object : NavigatorRoute {
        /**
         * The field keeps the outer receiver reachable, since inside the object an unqualified
         * navigator() would resolve to the override being defined.
         */
        val navigator: SafetyConfirmationArgs = this@getNavigator

        override fun route(): String = navigator.navigationRoute()

        override fun navigator(): String = navigator.navigator()
    }
}

// The route carries no arguments, so the receiver itself is remembered.
@Composable
public fun SafetyConfirmationArgs.rememberArguments(bundle: Bundle):
    SafetyConfirmationArgs = remember {
    this
}

/**
 * This returns a new empty list on every call, so nothing from the bundle is parsed into the
 * arguments.
 */
public fun SafetyConfirmationArgs.arguments(): List<NamedNavArgument> {
    return emptyList()
}
