package routes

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
import safety.confirmation.ui.OldInRideSafetyConfirmationRoute

//region OldInRideSafetyConfirmationRoute

public fun OldInRideSafetyConfirmationRoute.arguments(): List<NamedNavArgument> = emptyList()

/**
 * @receiver The [OldInRideSafetyConfirmationRoute] instance that is registered as a destination.
 *
 * @param navGraphBuilder The [NavGraphBuilder] used to construct the navigation graph. This builder
 * is responsible for adding navigation actions and destinations.
 *
 * @param deepLinks A list of [NavDeepLink] that represent deep links associated with the navigation graph.
 * These deep links enable navigation from external sources, such as URLs or app links, to this screen.
 * Defaults to an empty list if not specified.
 *
 * @param enterTransition A lambda function that defines the transition animation when this screen enters
 * the navigation backstack. It takes an [AnimatedContentTransitionScope] and returns an [EnterTransition].
 * If this is `null`, a default enter transition may be applied.
 *
 * @param exitTransition A lambda function that defines the transition animation when this screen exits
 * the navigation backstack. It takes an [AnimatedContentTransitionScope] and returns an [ExitTransition].
 * If this is `null`, a default exit transition may be applied.
 *
 * @param popEnterTransition A lambda function that defines the transition animation when this screen
 * re-enters the navigation backstack after being popped off. It takes an [AnimatedContentTransitionScope]
 * and returns an [EnterTransition]. Defaults to [enterTransition].
 *
 * @param popExitTransition A lambda function that defines the transition animation when this screen
 * exits the backstack due to a pop event. It takes an [AnimatedContentTransitionScope] and returns an
 * [ExitTransition]. Defaults to [exitTransition].
 *
 * @param content The composable content that is displayed when this screen is rendered. It is passed a
 * [RouteStack] containing the back stack entry and the [OldInRideSafetyConfirmationRoute] instance, along with
 * an [AnimatedContentScope] for animations.
 */
public fun OldInRideSafetyConfirmationRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<OldInRideSafetyConfirmationRoute>) -> Unit
) {
    // Registered under navigationRoute() with no declared arguments, so the entry gets no values
    // parsed from the route string. A null arguments bundle on the entry is replaced by an empty
    // one, so rememberArguments always receives a Bundle. When popEnterTransition and
    // popExitTransition are omitted, they reuse the enter and exit lambdas, so passing only those
    // also sets the pop animations.
    navGraphBuilder.composable(
        navigationRoute(),
        arguments(),
        deepLinks,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition
    ) { navBackStackEntry ->
        content(
            RouteStack(
                navBackStackEntry,
                rememberArguments(navBackStackEntry.arguments ?: bundleOf())
            )
        )
    }
}

/**
 * Wraps this route in a [RouteProvider] that exposes its navigator path and navigation route.
 */
public fun OldInRideSafetyConfirmationRoute.getNavigator(): RouteProvider {

    // Each call returns a fresh provider. navigator() and route() forward to the extension
    // functions below, which currently return the same literal, so both give one identical path.
    // Editing one string alone makes them diverge.
    return object : RouteProvider {
        /**
         * Kept as a property so the overrides can call the route's extension functions through it.
         * An unqualified navigator() here would bind to the override and call itself endlessly.
         */
        val navigator: OldInRideSafetyConfirmationRoute = this@getNavigator

        override fun navigator(): String = navigator.navigator()

        override fun route(): String = navigator.navigationRoute()
    }
}

/**
 * OldInRideSafetyConfirmationRoute Navigator, will provide navigation path
 */
public fun OldInRideSafetyConfirmationRoute.navigator(): String =
    "taxi/tap30/passenger/safety/ui/safetyconfirmation/OldInRideSafetyConfirmationRoute/"

/**
 * Route under which [OldInRideSafetyConfirmationRoute] is registered in the navigation graph.
 */
public fun OldInRideSafetyConfirmationRoute.navigationRoute(): String =
    "taxi/tap30/passenger/safety/ui/safetyconfirmation/OldInRideSafetyConfirmationRoute/"

/**
 * Remembers this route instance across recompositions; the bundle is not read.
 */
@Composable
public fun OldInRideSafetyConfirmationRoute.rememberArguments(bundle: Bundle): OldInRideSafetyConfirmationRoute =
    remember {
        // remember has no keys, so the instance captured on this entry's first composition is
        // returned on all later recompositions.
        this
    }

//endregion
