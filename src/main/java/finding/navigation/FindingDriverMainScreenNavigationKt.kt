package finding.navigation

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
import routes.ExploreRoute

/**
 * Define [ExploreRoute]'s content.
 *
 * See [ExploreRoute] for details.
 *
 * @param navGraphBuilder the navigation graph builder for which this destination will be defined.
 * @param deepLinks Deep links that are registered with the destination.
 * @param enterTransition The [EnterTransition] to apply when the content appears.
 * @param exitTransition The [ExitTransition] to apply when the content leaves.
 * @param popEnterTransition The [EnterTransition] to apply when content enters from a pop operation. Default to the same as [enterTransition].
 * @param popExitTransition The [ExitTransition] to apply when content exits from a pop operation. Default to the same as [exitTransition].
 * @param content [ExploreRoute]'s content.
 */
public fun ExploreRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? =
        enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? =
        exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<ExploreRoute>) -> Unit,
): Unit {
    // A full-screen destination, unlike the dialog routes. Null transitions let the navigation
    // host use its own defaults. The pop transitions mirror enter and exit unless given
    // separately.
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { navBackStackEntry ->
        val arguments = navBackStackEntry.arguments ?: bundleOf()
        // The bundle is passed along for the shared shape of destinations, but the remembered
        // result is always this route.
        val routeArguments = rememberArguments(arguments)
        // Pairs the back stack entry with the route so the content can reach both.
        content(RouteStack(navBackStackEntry, routeArguments))
    }
}

/**
 * The destination for [ExploreRoute].
 *
 * See [ExploreRoute] for details.
 *
 * @return [RouteProvider] for the destination.
 */
public fun ExploreRoute.getNavigator(): RouteProvider = object : RouteProvider {
    // Captures the receiver so the overrides below reach the route instance rather than the
    // anonymous object's own this.
    val navigator: ExploreRoute = this@getNavigator

    override fun navigator(): String = navigator.navigator()

    // Same string as navigator(), because the pattern has no placeholders to fill.
    override fun route(): String = navigator.navigationRoute()
}

/**
 * The route pattern of [ExploreRoute].
 */
public fun ExploreRoute.navigationRoute(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/finding/FindingDriverMainScreenRoute/"

/**
 * The route to navigate to [ExploreRoute].
 */
public fun ExploreRoute.navigator(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/finding/FindingDriverMainScreenRoute/"

/**
 * The arguments for [ExploreRoute].
 *
 * See [ExploreRoute] for details.
 *
 * @return [NamedNavArgument]s for the destination.
 */
public fun ExploreRoute.arguments(): List<NamedNavArgument> = emptyList()

/**
 * Extracts parameters from [Bundle] for [ExploreRoute].
 *
 * See [ExploreRoute] for details.
 *
 * @param bundle [Bundle] arguments for [ExploreRoute].
 * @return parameters for [ExploreRoute]
 */
@Composable
public fun ExploreRoute.rememberArguments(bundle: Bundle): ExploreRoute {
    return remember {
        // Returns the receiver itself and ignores the bundle, since the route declares no
        // arguments.
        this
    }
}
