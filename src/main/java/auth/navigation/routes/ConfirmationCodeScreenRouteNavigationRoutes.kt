/*
 * Carries the confirmation-code destination through Compose Navigation. navigationRoute() is the
 * pattern registered with the graph. navigator() fills that pattern from a route instance to give
 * the string to navigate to, and arguments() declares the types Navigation uses to parse those
 * values back into a Bundle. screen() registers the destination, rebuilds the route object from
 * the entry's Bundle through rememberArguments, and hands it with the entry to content as a
 * RouteStack. The segment and query order in navigator() must stay in step with navigationRoute(),
 * since each filled value lands in the placeholder at the same position.
 */
package auth.navigation.routes

import android.net.Uri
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
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import app.navigation.route2.ConfirmationCodeScreenRoute

// Wraps this route so it can be handed around as a RouteProvider.
public fun ConfirmationCodeScreenRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {
        private val destination = this@getNavigator
        fun getNavigator(): ConfirmationCodeScreenRoute = destination

        /**
         * The pattern comes from the companion, not the instance, because it must hold
         * placeholders rather than this route's values.
         */
        override fun route() = ConfirmationCodeScreenRoute.navigationRoute()
        override fun navigator() = destination.navigator()
    }
}

/**
 * Keys come from the property names, so they match the placeholders in navigationRoute() and the
 * lookups in argumentsFromBundle; only captchaUrl is declared nullable.
 */
public fun ConfirmationCodeScreenRoute.Companion.arguments(): List<NamedNavArgument> {
    return listOf(
        navArgument(ConfirmationCodeScreenRoute::captchaUrl.name) {
            type = NavType.StringType
            nullable = true
        },
        navArgument(ConfirmationCodeScreenRoute::tokenRefreshMode.name) {
            type = NavType.BoolType
            nullable = false
        },
        navArgument(ConfirmationCodeScreenRoute::countdown.name) {
            type = NavType.IntType
            nullable = false
        },
        navArgument(ConfirmationCodeScreenRoute::phoneNumber.name) {
            type = NavType.StringType
            nullable = false
        },
    )
}

/**
 * Missing values fall back to Bundle defaults: an empty Bundle yields captchaUrl null,
 * tokenRefreshMode false, countdown 0 and phoneNumber "".
 */
private fun argumentsFromBundle(arguments: Bundle): ConfirmationCodeScreenRoute {
    return ConfirmationCodeScreenRoute(
        captchaUrl = if (arguments.containsKey(ConfirmationCodeScreenRoute::captchaUrl.name)) {
             arguments.getString(ConfirmationCodeScreenRoute::captchaUrl.name, "")
        }else{
            null
        },
        tokenRefreshMode = arguments.getBoolean(ConfirmationCodeScreenRoute::tokenRefreshMode.name),
        countdown = arguments.getInt(ConfirmationCodeScreenRoute::countdown.name),
        phoneNumber = arguments.getString(ConfirmationCodeScreenRoute::phoneNumber.name, "")
    )
}

@Composable
public fun ConfirmationCodeScreenRoute.Companion.rememberArguments(bundle: Bundle): ConfirmationCodeScreenRoute {
    // remember has no keys, so the route is built once per composition of the entry, and later
    // changes to the passed Bundle are not read.
    return remember { argumentsFromBundle(bundle) }
}

public fun ConfirmationCodeScreenRoute.navigator(): String {
    // tokenRefreshMode and countdown fill path segments, while captchaUrl and phoneNumber are
    // Uri-encoded query values, and a null captchaUrl is sent as an empty string. Example: true,
    // 60, null, "+1 555" gives
    // .../ConfirmationCodeScreenRoute/true/60/?captchaUrl=&phoneNumber=%2B1%20555.
    return "taxi/tap30/passenger/feature/auth/ui/navigation/ConfirmationCodeScreenRoute/${tokenRefreshMode}/${countdown}/?captchaUrl=${Uri.encode(captchaUrl ?: "")}&phoneNumber=${Uri.encode(phoneNumber)}"
}

public fun ConfirmationCodeScreenRoute.Companion.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/auth/ui/navigation/ConfirmationCodeScreenRoute/{${ConfirmationCodeScreenRoute::tokenRefreshMode.name}}/{${ConfirmationCodeScreenRoute::countdown.name}}/?${ConfirmationCodeScreenRoute::captchaUrl.name}={${ConfirmationCodeScreenRoute::captchaUrl.name}}&${ConfirmationCodeScreenRoute::phoneNumber.name}={${ConfirmationCodeScreenRoute::phoneNumber.name}}"
}

public fun ConfirmationCodeScreenRoute.Companion.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = listOf(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<ConfirmationCodeScreenRoute>) -> Unit,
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
        // A missing Bundle is replaced with an empty one, which produces the fallback values
        // described at argumentsFromBundle.
        val arguments = rememberArguments(it.arguments ?: bundleOf())
        content(RouteStack(it, arguments))
    }
}
