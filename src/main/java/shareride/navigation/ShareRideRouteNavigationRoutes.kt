package shareride.navigation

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
import share.route.ShareRideRoute

/**
 * Provides a navigator object associated with the given route.
 */
fun ShareRideRoute.getNavigator(): RouteProvider = object : RouteProvider {
    // Captures the route receiver, since inside the object `this` would refer to the RouteProvider
    // itself.
    val navigator = this@getNavigator

    override fun navigator() = navigator.navigator()

    // Same fixed path as navigator(), so both RouteProvider members give the same string.
    override fun route() = navigator.navigationRoute()
}

/**
 * Returns the navigation route for the given [ShareRideRoute] instance.
 */
fun ShareRideRoute.navigationRoute(): String { return "taxi/tap30/core/ui/graph/shareride/ShareRideRoute/" }

/**
 * Returns the arguments for the given [ShareRideRoute] instance.
 *
 * Returns an empty list if no arguments are defined.
 */
fun ShareRideRoute.arguments(): List<NamedNavArgument> { return emptyList<NamedNavArgument>() }

/**
 * Returns the navigator string for the given ShareRideRoute instance.
 */
fun ShareRideRoute.navigator(): String { return "taxi/tap30/core/ui/graph/shareride/ShareRideRoute/" }
// The route has no arguments, so the instance itself is remembered.
@Composable
fun ShareRideRoute.rememberArguments(bundle: Bundle): ShareRideRoute = remember {
  // Kept without keys, so the same instance lives for this entry's composition; the bundle is not
  // read.
  this@rememberArguments
}
/**
 * Pop transitions default to the enter and exit ones, so backward navigation animates like forward
 * navigation unless they are overridden. A null transition leaves the choice to the NavHost.
 */
fun ShareRideRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
    .() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
    .() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
    .() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
    .() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<ShareRideRoute>) -> Unit,
) {
  navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { entry ->
      val arguments = entry.arguments ?: bundleOf()
      // Without arguments the entry bundle is null, so an empty bundle is passed;
      // with(this@screen) selects the route as receiver.
      val route = with(this@screen) { rememberArguments(arguments) }
    content(RouteStack(entry, route))
  }
}
