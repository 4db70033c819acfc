/*
 * Connects AnnouncementDetailsScreenRoute to Compose Navigation through extension functions. The
 * route is a fixed string with no navigation arguments. getNavigator adapts the route to
 * RouteProvider, and screen registers a composable destination under that string. When the
 * destination is shown, its back stack entry and the remembered route object are wrapped in a
 * RouteStack and passed to the caller's content lambda.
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
import navigation2.AnnouncementDetailsScreenRoute

/**
 * Both navigator() and route() of the adapter return the same literal, because navigator and
 * navigationRoute return identical strings.
 */
public fun AnnouncementDetailsScreenRoute.getNavigator(): RouteProvider =
    object : RouteProvider {

        // Inside the anonymous object, this refers to the RouteProvider, so the extension receiver
        // is captured under its own name.
        val navigatorRoute = this@getNavigator
        override fun navigator(): String =
            navigatorRoute.navigator()

        override fun route(): String = navigatorRoute.navigationRoute()

    }
public fun AnnouncementDetailsScreenRoute.navigator(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/AnnouncementDetailsScreenRoute/"

/**
 * The bundle is never read, because the route has no arguments. remember without keys keeps the
 * first receiver for as long as this call stays in the composition.
 */
@Composable
public fun AnnouncementDetailsScreenRoute.rememberArguments(bundle: Bundle): AnnouncementDetailsScreenRoute =
    remember {
        this@rememberArguments
    }

public fun AnnouncementDetailsScreenRoute.arguments(): List<NamedNavArgument> = emptyList()
public fun AnnouncementDetailsScreenRoute.navigationRoute(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/AnnouncementDetailsScreenRoute/"
/**
 * The pop transitions default to the enter and exit transitions, so a single pair covers both
 * forward and back navigation unless overridden.
 */
public fun AnnouncementDetailsScreenRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<AnnouncementDetailsScreenRoute>) -> Unit,
) = navGraphBuilder.composable(
    navigationRoute(),
    arguments(),
    deepLinks,
    enterTransition,
    exitTransition,
    popEnterTransition,
    popExitTransition,
) {
    // The entry's arguments can be null, so an empty bundle is passed instead. rememberArguments
    // ignores it either way.
    content(
        RouteStack(
            it,
            rememberArguments(it.arguments ?: bundleOf())
        )
    )
}
