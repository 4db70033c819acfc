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
import safety.confirmation.ui.InRideSafetyConfirmationRoute

//region InRideSafetyConfirmationRoute

public fun InRideSafetyConfirmationRoute.arguments(): List<NamedNavArgument> = emptyList()

/**
 * @receiver The [InRideSafetyConfirmationRoute] instance that is registered as a destination.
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
 * [RouteStack] containing the back stack entry and the [InRideSafetyConfirmationRoute] instance, along with
 * an [AnimatedContentScope] for animations.
 */
public fun InRideSafetyConfirmationRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<InRideSafetyConfirmationRoute>) -> Unit
) {
    // Registered under navigationRoute() with no declared arguments, so no values are parsed from
    // the route string into the entry. The entry's arguments can be null, so an empty bundle is
    // passed instead and rememberArguments always receives a Bundle. popEnterTransition and
    // popExitTransition default to the enter and exit lambdas, so supplying only those also sets
    // the pop animations.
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
public fun InRideSafetyConfirmationRoute.getNavigator(): RouteProvider {

    // A new provider is built on each call. Its navigator() and route() delegate to the extension
    // functions below, which return the same literal, so both report one identical path. Changing
    // one string without the other makes them differ.
    return object : RouteProvider {
        /**
         * Held as a property so the overrides can reach the route's extension functions. An
         * unqualified navigator() inside this object resolves to the override itself and would
         * recurse.
         */
        val navigator: InRideSafetyConfirmationRoute = this@getNavigator

        override fun navigator(): String = navigator.navigator()

        override fun route(): String = navigator.navigationRoute()
    }
}

/**
 * InRideSafetyConfirmationRoute Navigator, will provide navigation path
 */
public fun InRideSafetyConfirmationRoute.navigator(): String =
    "taxi/tap30/passenger/safety/ui/safetyconfirmation/InRideSafetyConfirmationRoute/"

/**
 * Route under which [InRideSafetyConfirmationRoute] is registered in the navigation graph.
 */
public fun InRideSafetyConfirmationRoute.navigationRoute(): String =
    "taxi/tap30/passenger/safety/ui/safetyconfirmation/InRideSafetyConfirmationRoute/"

/**
 * Remembers this route instance across recompositions; the bundle is not read.
 */
@Composable
public fun InRideSafetyConfirmationRoute.rememberArguments(bundle: Bundle): InRideSafetyConfirmationRoute =
    remember {
        // No keys are given, so the instance from the first composition of this entry is kept on
        // every later recomposition.
        this
    }

//endregion
