/*
 * Registers ComponentPreviewScreenRoute as a Compose Navigation destination without arguments.
 * navigator and navigationRoute return one identical fixed string. getNavigator exposes that
 * string through RouteProvider, and screen adds a composable under it. The content lambda receives
 * a RouteStack that pairs the back stack entry with the remembered route instance.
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
import navigation2.ComponentPreviewScreenRoute

/**
 * Adapter whose navigator() and route() calls delegate to the extension functions below, both
 * producing the same string.
 */
public fun ComponentPreviewScreenRoute.getNavigator(): RouteProvider =
    object : RouteProvider {

        // The receiver is stored because inside the object expression this means the
        // RouteProvider, not the route.
        val navigatorRoute = this@getNavigator
        override fun navigator(): String = navigatorRoute.navigator()

        override fun route(): String = navigatorRoute.navigationRoute()

    }
public fun ComponentPreviewScreenRoute.navigator(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/ComponentPreviewScreenRoute/"

/**
 * The Bundle argument goes unused. The receiver is cached on first composition and returned
 * unchanged on later recompositions.
 */
@Composable
public fun ComponentPreviewScreenRoute.rememberArguments(bundle: Bundle): ComponentPreviewScreenRoute =
    remember {
        this@rememberArguments
    }

public fun ComponentPreviewScreenRoute.arguments(): List<NamedNavArgument> = emptyList()
public fun ComponentPreviewScreenRoute.navigationRoute(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/ComponentPreviewScreenRoute/"
/**
 * When only enterTransition and exitTransition are given, back navigation reuses them, because the
 * pop parameters default to those values.
 */
public fun ComponentPreviewScreenRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<ComponentPreviewScreenRoute>) -> Unit,
) = navGraphBuilder.composable(
    navigationRoute(),
    arguments(),
    deepLinks,
    enterTransition,
    exitTransition,
    popEnterTransition,
    popExitTransition,
) {
    // A null entry bundle is replaced with an empty one before the route is remembered and wrapped
    // with the entry.
    content(
        RouteStack(
            it,
            rememberArguments(it.arguments ?: bundleOf())
        )
    )
}
