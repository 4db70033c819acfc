/*
 * Registers the core service loading destination in a navigation graph and exposes its route
 * string. The destination takes no arguments, so the route template and the navigation target are
 * the same literal. Each time screen shows the destination, it wraps the back stack entry and the
 * receiver into a RouteStack and passes that to the caller's content.
 */
package app.navigation.routes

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
import app.navigation.args.CoreServiceLoadingArgs
import app.navigation15.RouteProvider
import app.compose.pair.RouteStack

/**
 * Empty because the route has no placeholders; screen calls this on CoreServiceLoadingArgs itself.
 */
fun CoreServiceLoadingArgs.arguments(): List<NamedNavArgument> = listOf()

fun CoreServiceLoadingArgs.navigationRoute() = "taxi/tap30/passenger/feature/purecompose/navigationroute/general/CoreServiceLoadingScreenRoute/"

/**
 * With nothing to fill in, the navigation target is just the route template.
 */
fun CoreServiceLoadingArgs.navigator() = navigationRoute()

/**
 * Both methods of the returned provider yield the same string, since navigator delegates to
 * navigationRoute.
 */
fun CoreServiceLoadingArgs.getNavigator() = object : RouteProvider {
  override fun navigator(): String = this@getNavigator.navigator()

  override fun route(): String = this@getNavigator.navigationRoute()
}

// The route carries no arguments, so the bundle is not read.
@Composable
fun CoreServiceLoadingArgs.rememberArguments(bundle: Bundle): CoreServiceLoadingArgs {
  return remember { this }
}

/**
 * The pop transitions default to the enter and exit lambdas passed in, so a caller that sets only
 * those gets the same animation when going back.
 */
fun CoreServiceLoadingArgs.screen(
  navGraphBuilder: NavGraphBuilder,
  deepLinks: List<NavDeepLink> = listOf(),
  enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
  exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
  popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
  popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
  content: @Composable AnimatedContentScope.(RouteStack<CoreServiceLoadingArgs>) -> Unit
) {
  navGraphBuilder.composable(
    route = navigationRoute(),
    arguments = CoreServiceLoadingArgs.arguments(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition
  ) {
    // A back stack entry without a bundle gets an empty one, which this route ignores either way.
    val args = CoreServiceLoadingArgs.rememberArguments(it.arguments ?: bundleOf())
    content(RouteStack(it, args))
  }
}
