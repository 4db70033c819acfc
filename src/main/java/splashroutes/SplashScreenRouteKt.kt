/*
 * Hooks the splash screen route, which has no arguments, into Compose navigation. screen registers
 * a destination under the fixed path string from navigationRoute. For each back stack entry it
 * builds a RouteStack from the entry and the route object, then passes that to the caller's
 * content. The navigator property wraps the same path strings in a RouteProvider, so code that
 * navigates uses the strings the graph registers.
 */
package splashroutes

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
import app.navigation15.RouteProvider
import app.compose.pair.RouteStack
import splash3.SplashScreenRoute

// The route has no arguments, so the bundle is not read.
@Composable
fun SplashScreenRoute.rememberArguments(
  bundle: Bundle
): SplashScreenRoute {
  // remember keeps the same route instance across recompositions of this destination.
  return remember {
    this
  }
}

fun SplashScreenRoute.navigationRoute(): String = "example/rideapp/passenger/feature/purecompose/navigationroute/splash/SplashScreenRoute/"

/**
 * Returns the same string as navigationRoute, so the RouteProvider's navigator() and route()
 * agree.
 */
fun SplashScreenRoute.navigator(): String = "example/rideapp/passenger/feature/purecompose/navigationroute/splash/SplashScreenRoute/"

val SplashScreenRoute.navigator: RouteProvider
  get() {
    val screenRoute = this
    return object : RouteProvider {
      override fun navigator(): String = screenRoute.navigator()

      override fun route(): String = screenRoute.navigationRoute()
    }
  }

fun SplashScreenRoute.arguments(): List<NamedNavArgument> = emptyList()

fun SplashScreenRoute.screen(
  navGraphBuilder: NavGraphBuilder,
  deepLinks: List<NavDeepLink> = emptyList(),
  enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
  exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
  popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
  popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
  content: @Composable() AnimatedContentScope.(RouteStack<SplashScreenRoute>) -> Unit,
) {
  val arguments = arguments()
  // The pop transitions default to the enter and exit transitions, so going back animates like
  // going forward unless the caller overrides them.
  navGraphBuilder.composable(
    route = navigationRoute(),
    arguments = arguments,
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
  ) { navBackStackEntry ->
    val navigatorDestination = rememberArguments(navBackStackEntry.arguments ?: bundleOf())
    val routeStack = RouteStack(
      navBackStackEntry,
      navigatorDestination,
    )
    content(routeStack)
  }
}
