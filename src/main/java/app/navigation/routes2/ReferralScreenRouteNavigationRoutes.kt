/*
 * Registers the referral screen as a Compose navigation destination, using one constant route
 * string with no arguments. screen() adds the destination to the builder under navigationRoute()
 * and the empty arguments() list. On each composition, screen() wraps the back-stack entry and the
 * remembered route object in a RouteStack for the supplied content. getNavigator() exposes the
 * identical route text through RouteProvider, for code that navigates without holding the graph
 * builder.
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
import navigation2.ReferralScreenRoute

/**
 * The returned provider holds the receiver and delegates both methods to it, so its route() is the
 * exact string used when the screen is registered.
 */
fun ReferralScreenRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {
        val navigator: ReferralScreenRoute = this@getNavigator
        override fun navigator(): String {
            return navigator.navigator()
        }

        override fun route(): String {
            return navigator.navigationRoute()
        }
    }
}

/**
 * There are no {name} segments, so a navigate call must pass this exact string, including the
 * final slash.
 */
fun ReferralScreenRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/ReferralScreenRoute/"
}

/**
 * The value is captured by remember on first composition and returned unchanged on every
 * recomposition of this entry.
 */
@Composable
fun ReferralScreenRoute.rememberArguments(bundle: Bundle): ReferralScreenRoute {
    val this1 = remember {
        this
    }
    return this1
}

/**
 * This matches navigationRoute() character for character.
 */
fun ReferralScreenRoute.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/ReferralScreenRoute/"
}

/**
 * The argument list is empty, which fits a route with no placeholders.
 */
fun ReferralScreenRoute.arguments(): List<NamedNavArgument> {
    val arguments: List<NamedNavArgument> = emptyList()
    return arguments
}

/**
 * popEnterTransition and popExitTransition default to the enter and exit values given earlier in
 * the call, and all four may be null.
 */
fun ReferralScreenRoute.screen(navGraphBuilder: NavGraphBuilder, deepLinks: List<NavDeepLink> = emptyList(), enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null, exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null, popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition, popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition, content: @Composable() ((AnimatedContentScope.(RouteStack<ReferralScreenRoute>) -> Unit))) {
    val route = this
    // Passing null for sizeTransform leaves the size animation unset.
    navGraphBuilder.composable(
        route = route.navigationRoute(),
        arguments = route.arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        sizeTransform = null
    ) { backStackEntry ->
        val arguments = route.rememberArguments(backStackEntry.arguments ?: bundleOf())
        // backStackEntry.arguments may be null, so the line above substitutes an empty Bundle
        // before the route object is remembered.
        content(RouteStack(backStackEntry, arguments))
    }
}
