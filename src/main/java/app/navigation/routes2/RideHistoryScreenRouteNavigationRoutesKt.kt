/*
 * Connects the ride history screen to Compose navigation through a route pattern with a boolean
 * path segment and an optional rideId query parameter. screen registers that pattern with the
 * declared arguments. For each back stack entry it rebuilds RideHistoryArgs from the entry's
 * bundle and passes them to the content inside a RouteStack. navigator fills the same pattern with
 * real values, and getNavigator pairs the pattern with the filled path as a RouteProvider.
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
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import navigation2.RideHistoryArgs

@Composable
fun RideHistoryArgs.Companion.rememberArguments(bundle: Bundle): RideHistoryArgs {
    // Because remember has no keys, the bundle is decoded once while this call stays in
    // composition, and later bundle changes are not read.
    return remember {
        fromBundle(bundle)
    }
}

fun RideHistoryArgs.Companion.arguments(): List<NamedNavArgument> {
    return listOf(
        navArgument("rideId"){
         type= NavType.StringType
            // Nullable, so a missing rideId query parameter comes through as null.
            nullable=true
        },
        navArgument("shouldFocusOnSupportShortcuts"){
         type= NavType.BoolType
            nullable=false
        },
    )
}

fun RideHistoryArgs.Companion.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?=null,
    exitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?=null,
    popEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?=enterTransition,
    popExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?=exitTransition,
    content: @Composable (AnimatedContentScope.(routeStack: RouteStack<RideHistoryArgs>) -> Unit),
){
    navGraphBuilder.composable(
        route =this.navigationRoute(),
        arguments = this.arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        content = {
        content(
            RouteStack(
               navBackStackEntry = it,
               argument = this@screen.rememberArguments(it.arguments ?: bundleOf()),
            )
        )
    })
}

fun RideHistoryArgs.navigator(): String {
    // A null rideId becomes an empty query value; for example, true and null give
    // ".../RideHistoryScreenRoute/true/?rideId=".
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/RideHistoryScreenRoute/$shouldFocusOnSupportShortcuts/?rideId=${rideId ?: ""}"
}

fun RideHistoryArgs.getNavigator(): RouteProvider {
    return object : RouteProvider {
        override fun route(): String = RideHistoryArgs.navigationRoute()
        override fun navigator(): String = this@getNavigator.navigator()
    }
}

fun fromBundle(bundle : Bundle): RideHistoryArgs {
    return RideHistoryArgs(
        rideId = if (bundle.containsKey("rideId")) {
            // If the key is present but mapped to null, getString returns the default "" instead
            // of null.
            bundle.getString("rideId", "")
        } else null,
        shouldFocusOnSupportShortcuts = bundle.getBoolean("shouldFocusOnSupportShortcuts"),
    )
}

fun RideHistoryArgs.Companion.navigationRoute(): String {
    // The placeholder names must match the argument names in arguments() and the keys read in
    // fromBundle.
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/RideHistoryScreenRoute/{shouldFocusOnSupportShortcuts}/?rideId={rideId}"
}
