/*
 * Registers the referral plan screen as a Compose navigation destination whose route is one fixed
 * string with no arguments. screen() adds the destination to a NavGraphBuilder under
 * navigationRoute(), using the empty list from arguments(). Each time the destination composes,
 * screen() pairs the back-stack entry with the remembered route object in a RouteStack and hands
 * it to the caller's content. getNavigator() exposes the same strings through RouteProvider, so
 * other code can reach this screen without the builder.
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
import navigation2.ReferralPlanScreenRoute

/**
 * The anonymous RouteProvider captures the receiver and reads both strings from it on every call,
 * so route() always matches the route that screen() registers.
 */
fun ReferralPlanScreenRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {
        val navigator: ReferralPlanScreenRoute = this@getNavigator
        override fun navigator(): String {
            return navigator.navigator()
        }

        override fun route(): String {
            return navigator.navigationRoute()
        }
    }
}

/**
 * The route has no placeholder segments, so navigating to it must use exactly this text, trailing
 * slash included.
 */
fun ReferralPlanScreenRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/ReferralPlanScreenRoute/"
}

/**
 * remember keeps the receiver seen at this entry's first composition, so later recompositions get
 * that same instance back.
 */
@Composable
fun ReferralPlanScreenRoute.rememberArguments(bundle: Bundle): ReferralPlanScreenRoute {
    val this1 = remember {
        this
    }
    return this1
}

/**
 * Gives the same text as navigationRoute(), so navigator() and route() on the provider agree.
 */
fun ReferralPlanScreenRoute.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/ReferralPlanScreenRoute/"
}

/**
 * The route declares no arguments, so nothing is parsed from the path.
 */
fun ReferralPlanScreenRoute.arguments(): List<NamedNavArgument> {
    val arguments: List<NamedNavArgument> = emptyList()
    return arguments
}

/**
 * Kotlin lets the pop transitions default to the enter and exit lambdas passed before them, so
 * setting only those two also animates back navigation.
 */
fun ReferralPlanScreenRoute.screen(navGraphBuilder: NavGraphBuilder, deepLinks: List<NavDeepLink> = emptyList(), enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null, exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null, popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition, popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition, content: @Composable() ((AnimatedContentScope.(RouteStack<ReferralPlanScreenRoute>) -> Unit))) {
    val route = this
    // sizeTransform is null, so no size animation is set between destinations.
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
        // The Bundle is never null here, because a missing entry Bundle is replaced by an empty
        // bundleOf() on the line above.
        content(RouteStack(backStackEntry, arguments))
    }
}
