/*
 * Registers the login destination as a full-screen composable with no arguments, so
 * navigationRoute() and navigator() return one fixed string. screen() forwards optional deep links
 * and enter, exit and pop transitions to Navigation's composable builder. It then passes the entry
 * and the receiver route instance to content as a RouteStack.
 */
package auth.navigation.routes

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
import app.navigation.route2.LoginScreenRoute

// Wraps this route so it can be handed around as a RouteProvider.
public fun LoginScreenRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {
        private val destination = this@getNavigator
        fun getNavigator(): LoginScreenRoute = destination

        override fun route() = destination.navigationRoute()
        override fun navigator() = destination.navigator()
    }
}

public fun LoginScreenRoute.arguments(): List<NamedNavArgument> {
    return listOf()
}


// The route carries no arguments, so the route itself is remembered.
@Composable
public fun LoginScreenRoute.rememberArguments(bundle: Bundle): LoginScreenRoute {
    // The value returned is the LoginScreenRoute that screen() was called on, not anything read
    // from the entry's Bundle.
    return remember { this }
}

public fun LoginScreenRoute.navigator(): String {
    // A navigate call with this string matches the destination only while it stays equal to
    // navigationRoute().
    return "taxi/tap30/passenger/feature/auth/ui/navigation/LoginScreenRoute/"
}

public fun LoginScreenRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/auth/ui/navigation/LoginScreenRoute/"
}

public fun LoginScreenRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = listOf(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<LoginScreenRoute>) -> Unit,
) {
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // The empty-Bundle fallback does no harm here, since rememberArguments reads nothing from
        // the Bundle.
        val arguments = rememberArguments(it.arguments ?: bundleOf())
        content(RouteStack(it, arguments))
    }
}
