/*
 * Registers the argument-free inbox destination in a Compose navigation graph and exposes its path
 * through a RouteProvider. screen adds the fixed route and, for each back-stack entry shown,
 * passes that entry together with the INSTANCE singleton to content in a RouteStack. getNavigator
 * reports the same path for both navigating and matching.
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
import navigation2.InboxScreenRoute

internal fun InboxScreenRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/InboxScreenRoute/"
}

internal fun InboxScreenRoute.arguments(): List<NamedNavArgument> {
    return emptyList()
}

/**
 * The bundle is never read, and each call yields the INSTANCE singleton because the route carries
 * no arguments.
 */
@Composable
internal fun InboxScreenRoute.rememberArguments(bundle: Bundle): InboxScreenRoute {
    return remember {
        InboxScreenRoute.INSTANCE
    }
}

/**
 * If only the enter and exit transitions are given, back navigation reuses them through the pop
 * defaults.
 */
internal fun InboxScreenRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<InboxScreenRoute>) -> Unit,
) = navGraphBuilder.composable(
    route = InboxScreenRoute.INSTANCE.navigationRoute(),
    arguments = InboxScreenRoute.INSTANCE.arguments(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
) {
    // The empty-bundle fallback only fills rememberArguments' parameter, which ignores it.
    content(
        RouteStack(
            navBackStackEntry = it,
            argument = InboxScreenRoute.INSTANCE.rememberArguments(it.arguments ?: bundleOf())
        )
    )
}

internal fun InboxScreenRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {

        /**
         * Keeps the receiver, since this inside the object expression is the RouteProvider.
         */
        val navigator = this@getNavigator
        override fun navigator(): String = navigator.navigator()

        override fun route(): String = navigator.navigationRoute()
    }
}

/**
 * Identical to navigationRoute because there is no placeholder to fill, and changing one without
 * the other would make navigation by this path miss the registered destination.
 */
internal fun InboxScreenRoute.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/InboxScreenRoute/"
}
