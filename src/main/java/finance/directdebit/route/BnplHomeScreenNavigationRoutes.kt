/*
 * Encodes the BNPL home screen's single Boolean argument into a navigation path and decodes it
 * back into a BnplHomeScreenRoute when the destination is shown. The companion functions describe
 * the destination pattern: navigationRoute holds the {seenOnBoarding} placeholder, and arguments
 * declares it as a non-null BoolType, so both must use the same key. A caller builds a concrete
 * path with navigator on an instance, and screen registers the pattern. On each visit, fromBundle
 * turns the parsed argument bundle back into a route, which is passed to content inside a
 * RouteStack.
 */
package finance.directdebit.route

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import passenger.block.BNPLHomeScreenRoute as BnplHomeScreenRoute

/**
 * route() gives the placeholder pattern that the graph registers, while navigator() gives this
 * instance's filled path, e.g. a trailing segment of false/ for seenOnBoarding = false.
 */
fun BnplHomeScreenRoute.getNavigator(): RouteProvider {
    val navigator = this
    return object : RouteProvider {
        override fun route(): String {
            return BnplHomeScreenRoute.navigationRoute()
        }

        override fun navigator(): String {
            return navigator.navigator()
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun BnplHomeScreenRoute.Companion.rememberArguments(bundle: Bundle): BnplHomeScreenRoute {
    // remember has no keys, so the route decoded on the first composition of this back stack entry
    // is kept across recompositions even if a later bundle differs.
    return remember { fromBundle(bundle) }
}

private fun fromBundle(bundle: Bundle): BnplHomeScreenRoute {
    // getBoolean returns false when the key is missing, which is what decoding the empty fallback
    // bundle from screen produces.
    return BnplHomeScreenRoute(seenOnBoarding = bundle.getBoolean("seenOnBoarding"))
}

fun BnplHomeScreenRoute.Companion.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/finance/BNPLHomeScreenRoute/{seenOnBoarding}/"
}

fun BnplHomeScreenRoute.navigator(): String {
    // Fills the placeholder slot with seenOnBoarding; Boolean.toString gives "true" or "false",
    // the text that BoolType parses back into the bundle.
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/finance/BNPLHomeScreenRoute/" + seenOnBoarding.toString() +"/"
}

fun BnplHomeScreenRoute.Companion.arguments(): List<NamedNavArgument> {
    return listOf(
        navArgument("seenOnBoarding") {
            // The key must match both the {seenOnBoarding} segment in navigationRoute and the key
            // read in fromBundle, or the value never reaches the route.
            type = NavType.BoolType
            nullable = false
        }
    )
}

@OptIn(ExperimentalAnimationApi::class)
fun BnplHomeScreenRoute.Companion.screen(navGraphBuilder: NavGraphBuilder, deepLinks: List<NavDeepLink> = listOf(), enterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->EnterTransition?)?) = null, exitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->ExitTransition?)?) = null, popEnterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->EnterTransition?)?) = enterTransition, popExitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->ExitTransition?)?) = exitTransition, content: @Composable AnimatedContentScope.(RouteStack<BnplHomeScreenRoute>) -> Unit) {
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // it.arguments holds the values Navigation parsed from the path; when it is null, the
        // empty bundle is decoded and seenOnBoarding becomes false.
        val route = rememberArguments(it.arguments ?: bundleOf())
        val routeStack = RouteStack(it, route)
        content.invoke(this, routeStack)
    }
}
