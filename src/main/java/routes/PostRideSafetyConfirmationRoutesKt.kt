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
import safety.confirmation.ui.PostRideSafetyConfirmationRoute

//region PostRideSafetyConfirmationRoute

public fun PostRideSafetyConfirmationRoute.arguments(): List<NamedNavArgument> = emptyList()

/**
 * @receiver The [PostRideSafetyConfirmationRoute] instance that is registered as a destination.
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
 * [RouteStack] containing the back stack entry and the [PostRideSafetyConfirmationRoute] instance, along with
 * an [AnimatedContentScope] for animations.
 */
public fun PostRideSafetyConfirmationRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<PostRideSafetyConfirmationRoute>) -> Unit
) {
    // Registered under navigationRoute() with an empty argument list, so nothing is parsed from
    // the route string into the entry. If the entry's arguments are null, an empty bundle is
    // substituted, so rememberArguments always gets a Bundle. The pop transitions default to the
    // enter and exit lambdas, so giving only those also animates pops the same way.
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
public fun PostRideSafetyConfirmationRoute.getNavigator(): RouteProvider {

    // A separate provider object is created per call. navigator() and route() forward to the
    // extension functions below, and both return the same literal, so the two values match.
    // Changing only one string breaks that match.
    return object : RouteProvider {
        /**
         * The route is stored as a property so the overrides can invoke its extension functions.
         * Calling navigator() unqualified inside this object would hit the override and recurse.
         */
        val navigator: PostRideSafetyConfirmationRoute = this@getNavigator

        override fun navigator(): String = navigator.navigator()

        override fun route(): String = navigator.navigationRoute()
    }
}

/**
 * PostRideSafetyConfirmationRoute Navigator, will provide navigation path
 */
public fun PostRideSafetyConfirmationRoute.navigator(): String =
    "taxi/tap30/passenger/safety/ui/safetyconfirmation/PostRideSafetyConfirmationRoute/"

/**
 * Route under which [PostRideSafetyConfirmationRoute] is registered in the navigation graph.
 */
public fun PostRideSafetyConfirmationRoute.navigationRoute(): String =
    "taxi/tap30/passenger/safety/ui/safetyconfirmation/PostRideSafetyConfirmationRoute/"

/**
 * Remembers this route instance across recompositions; the bundle is not read.
 */
@Composable
public fun PostRideSafetyConfirmationRoute.rememberArguments(bundle: Bundle): PostRideSafetyConfirmationRoute =
    remember {
        // Without keys, remember keeps the instance from the first composition of this entry for
        // all later recompositions.
        this
    }

//endregion
