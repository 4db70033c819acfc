/*
 * Encodes the direct debit hub screen's filter mode into a navigation path and rebuilds a
 * DirectDebitHubScreenRoute from it when the destination is shown. The companion side describes
 * the pattern: navigationRoute holds a {filterMode} placeholder, and arguments declares that key
 * as a non-null string. An instance's navigator fills the slot with filterMode's text, and screen
 * registers the pattern. On each visit, fromBundle converts the parsed string back through
 * DirectDebitFilterMode.valueOf and passes the result to content inside a RouteStack, so the text
 * written and the text read must agree.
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
import passenger.block.DirectDebitHubScreenRoute
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode

/**
 * route() returns the registered pattern with its placeholder, while navigator() returns the
 * concrete path for this instance's filterMode.
 */
fun DirectDebitHubScreenRoute.getNavigator(): RouteProvider {
    val navigator = this
    return object : RouteProvider {
        override fun route(): String {
            return DirectDebitHubScreenRoute.navigationRoute()
        }

        override fun navigator(): String {
            return navigator.navigator()
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun DirectDebitHubScreenRoute.Companion.rememberArguments(bundle: Bundle): DirectDebitHubScreenRoute {
    // Keyless remember keeps the first decoded route for this entry across recompositions, so
    // valueOf runs once per composition lifetime.
    return remember { fromBundle(bundle) }
}

private fun fromBundle(bundle: Bundle): DirectDebitHubScreenRoute {
    // The stored string is mapped back with DirectDebitFilterMode.valueOf; a missing key falls
    // back to the empty string, so any path reaching this screen must carry text that valueOf
    // accepts.
    return DirectDebitHubScreenRoute(
        filterMode = DirectDebitFilterMode.valueOf(
            bundle.getString("filterMode", "")
        )
    )
}

fun DirectDebitHubScreenRoute.Companion.navigationRoute(): String {
    // navigator below must repeat this exact prefix and slot position so that the paths it builds
    // match this pattern.
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/finance/JalsaVikScreenRoute/{filterMode}/"
}

fun DirectDebitHubScreenRoute.navigator(): String {
    // For the round trip to work, filterMode.toString() must produce the same text that valueOf
    // reads back in fromBundle.
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/finance/JalsaVikScreenRoute/" + filterMode.toString() +"/"
}

fun DirectDebitHubScreenRoute.Companion.arguments(): List<NamedNavArgument> {
    return listOf(
        navArgument("filterMode") {
            // Declared as a plain string because the path carries the mode as text; conversion to
            // DirectDebitFilterMode happens only in fromBundle.
            type = NavType.StringType
            nullable = false
        }
    )
}

@OptIn(ExperimentalAnimationApi::class)
fun DirectDebitHubScreenRoute.Companion.screen(navGraphBuilder: NavGraphBuilder, deepLinks: List<NavDeepLink> = listOf(), enterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->EnterTransition?)?) = null, exitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->ExitTransition?)?) = null, popEnterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->EnterTransition?)?) = enterTransition, popExitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>.() ->ExitTransition?)?) = exitTransition, content: @Composable AnimatedContentScope.(RouteStack<DirectDebitHubScreenRoute>) -> Unit) {
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // A null argument bundle becomes an empty one, which reaches valueOf as the empty-string
        // default rather than a real mode name.
        val route = rememberArguments(it.arguments ?: bundleOf())
        val routeStack = RouteStack(it, route)
        content.invoke(this, routeStack)
    }
}
