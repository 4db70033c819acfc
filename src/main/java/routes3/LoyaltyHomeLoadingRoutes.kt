/*
 * Registers HomeRoute as a Compose navigation destination that takes no arguments. navigationRoute
 * gives the fixed path that the graph registers, and getNavigator wraps the same strings in a
 * RouteProvider for code that navigates through that interface. screen adds the composable at that
 * path and passes content a RouteStack that pairs the back-stack entry with the HomeRoute
 * receiver.
 */
package routes3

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
import loyalty.navigation.HomeRoute

/**
 * Same string as navigationRoute, so navigating with it reaches this destination with no argument
 * segments to fill.
 */
fun HomeRoute.navigator(): String = "taxi/tap30/passenger/feature/loyalty/ui/navigation/LoyaltyHomeLoadingScreenRoute/"
    
fun HomeRoute.navigationRoute(): String = "taxi/tap30/passenger/feature/loyalty/ui/navigation/LoyaltyHomeLoadingScreenRoute/"

fun HomeRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {
        /**
         * Holds the receiver so the overrides can call the HomeRoute extensions; an unqualified
         * navigator() inside the object would resolve to the override itself and recurse.
         */
        val navigator: HomeRoute = this@getNavigator

        override fun navigator(): String = navigator.navigator()

        override fun route(): String = navigator.navigationRoute()
    }
}

/**
 * No declared arguments, which matches a route string without placeholders.
 */
fun HomeRoute.arguments(): List<NamedNavArgument> {
    return emptyList()
}


@Composable
fun HomeRoute.rememberArguments(bundle: Bundle): HomeRoute {
    // The bundle is not read; the receiver is remembered as-is for this destination's composition.
    return remember { this }
}

fun HomeRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<HomeRoute>) -> Unit,
) = navGraphBuilder.composable(
    route = navigationRoute(),
    arguments = arguments(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
) {

    // A destination without arguments can get a null bundle here, so an empty one is substituted
    // to satisfy the non-null parameter.
    val bundle = it.arguments ?: bundleOf()
    content(RouteStack(navBackStackEntry = it, argument = rememberArguments(bundle = bundle)))
}
