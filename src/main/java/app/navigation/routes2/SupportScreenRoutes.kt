/*
 * Registers the support destination, which has no arguments, in a Compose navigation graph and
 * exposes its path through a RouteProvider. screen adds the fixed route and gives content a
 * RouteStack holding the back-stack entry and the INSTANCE singleton. getNavigator returns one
 * unchanged path both for navigating and for matching.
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
import navigation2.SupportScreenRoute

internal fun SupportScreenRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/SupportScreenRoute/"
}

internal fun SupportScreenRoute.arguments(): List<NamedNavArgument> {
    return emptyList()
}

/**
 * Ignores the bundle entirely and remembers the INSTANCE singleton, as there is nothing to parse.
 */
@Composable
internal fun SupportScreenRoute.rememberArguments(bundle: Bundle): SupportScreenRoute {
    return remember {
        SupportScreenRoute.INSTANCE
    }
}

/**
 * Pop transitions fall back to the supplied enter and exit transitions when not passed separately.
 */
internal fun SupportScreenRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<SupportScreenRoute>) -> Unit,
) = navGraphBuilder.composable(
    route = SupportScreenRoute.INSTANCE.navigationRoute(),
    arguments = SupportScreenRoute.INSTANCE.arguments(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
) {
    // The empty bundle used when the entry has no arguments is never inspected, because
    // rememberArguments ignores its parameter.
    content(
        RouteStack(
            navBackStackEntry = it,
            argument = SupportScreenRoute.INSTANCE.rememberArguments(it.arguments ?: bundleOf())
        )
    )
}

internal fun SupportScreenRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {

        /**
         * Captures the receiver, since this inside the object expression would be the
         * RouteProvider itself.
         */
        val navigator = this@getNavigator
        override fun navigator(): String = navigator.navigator()

        override fun route(): String = navigator.navigationRoute()
    }
}

internal fun SupportScreenRoute.navigator(): String {
    // Must stay equal to navigationRoute because this route has no placeholders, and a mismatch
    // would stop navigation by this string from reaching the registered destination.
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/SupportScreenRoute/"
}
