/*
 * Converts a RateByIdScreenRoute, which carries only a ride id, to and from Compose Navigation
 * routes and bundles. screen registers the pattern from navigationRoute with the rideId argument,
 * and navigator builds the concrete path to navigate to. On arrival, the entry's bundle is turned
 * back into the route once and passed to the content along with the entry.
 */
package taxi.tap30.passenger.feature.purecompose.navigationroute.ride.routes

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import app.navigation.routes3.RateByIdScreenRoute

/**
 * rideId is a non-nullable string; its name must match the rideId placeholder in navigationRoute
 * and the key read in rateByIdScreenRouteFromBundle.
 */
fun RateByIdScreenRoute.Companion.arguments(): List<NamedNavArgument> {
    fun rideIdArgument(builder: NavArgumentBuilder) {
      builder.type = NavType.StringType
      builder.nullable = false
    }
    return listOf(
      navArgument("rideId", builder = ::rideIdArgument)
    )
}

/**
 * A missing rideId becomes an empty string, as does one explicitly mapped to null.
 */
fun rateByIdScreenRouteFromBundle(bundle: Bundle): RateByIdScreenRoute {
    return RateByIdScreenRoute(
        rideId = bundle.getString("rideId", ""))
}

fun RateByIdScreenRoute.Companion.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RateByIdScreenRoute/?rideId={rideId}"
}

val RateByIdScreenRoute.navigator: RouteProvider
  get() = object : RouteProvider {
    val navigator: RateByIdScreenRoute = this@navigator
    override fun navigator(): String = navigator.navigator()
    override fun route(): String = RateByIdScreenRoute.navigationRoute()
  }

/**
 * Concrete counterpart of navigationRoute: a ride id of 42 gives
 * .../RateByIdScreenRoute/?rideId=42.
 */
fun RateByIdScreenRoute.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RateByIdScreenRoute/?rideId=" + rideId
}

/**
 * remember has no keys, so the route is parsed from the first bundle seen and reused on
 * recomposition.
 */
@Composable
fun RateByIdScreenRoute.Companion.rememberArguments(bundle: Bundle): RateByIdScreenRoute {
  return remember { rateByIdScreenRouteFromBundle(bundle) }
}

fun RateByIdScreenRoute.Companion.screen(
  navGraphBuilder: NavGraphBuilder,
  deepLinks: List<NavDeepLink> = listOf(),
  enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
  exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
  popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
  popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
  content: @Composable AnimatedContentScope.(RouteStack<RateByIdScreenRoute>) -> Unit,
) {
  // A missing arguments bundle is replaced by an empty one, so the content then receives a route
  // with an empty rideId.
  navGraphBuilder.composable(route = navigationRoute(), arguments = arguments(), deepLinks = deepLinks,
      enterTransition = enterTransition, exitTransition = exitTransition,
      popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) { entry ->
    content(RouteStack(entry, rememberArguments(entry.arguments ?: bundleOf())))
  }
}
