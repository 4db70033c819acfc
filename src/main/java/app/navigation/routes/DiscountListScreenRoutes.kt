/*
 * Maps the discount list destination onto a path route with two required segments: a source and a
 * flag named goToAddDiscount. navigator writes a route object's values into the path, and the
 * graph entry added by screen matches that path against the template. The framework parses each
 * segment by the type declared in arguments. On display, fromBundle rebuilds the route object from
 * the parsed bundle once, and the caller's content receives it with the back stack entry inside a
 * RouteStack.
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
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.args.DiscountListScreenRoute
import app.navigation15.RouteProvider
import app.compose.pair.RouteStack
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs

/**
 * Names and types here must match the placeholders in navigationRoute and the keys read in
 * fromBundle.
 */
fun DiscountListScreenRoute.Companion.arguments(): List<NamedNavArgument> = listOf(
  navArgument("source") { type = NavType.StringType; nullable = false },
  navArgument("goToAddDiscount") { type = NavType.BoolType; nullable = false },
)

private fun fromBundle(bundle: Bundle): DiscountListScreenRoute = with(bundle) {
  // source travels as a constant name. A name that matches no DiscountSourceArgs constant,
  // including the empty default for a missing key, makes valueOf throw IllegalArgumentException.
  val source = DiscountSourceArgs.valueOf(getString("source", ""))
  // A missing key reads as false.
  val goToAddDiscount = getBoolean("goToAddDiscount")
  return@with DiscountListScreenRoute(
    source = source,
    goToAddDiscount = goToAddDiscount
  )
}

fun DiscountListScreenRoute.Companion.navigationRoute() = "taxi/tap30/passenger/feature/purecompose/navigationroute/general/DiscountListScreenRoute/{source}/{goToAddDiscount}/"

/**
 * The segments are the toString text of source and goToAddDiscount; fromBundle expects the first
 * to be a constant name and the second true or false.
 */
fun DiscountListScreenRoute.navigator() = "taxi/tap30/passenger/feature/purecompose/navigationroute/general/DiscountListScreenRoute/${source}/${goToAddDiscount}/"

fun DiscountListScreenRoute.getNavigator() = object : RouteProvider {
  override fun navigator(): String = this@getNavigator.navigator()

  override fun route(): String = DiscountListScreenRoute.navigationRoute()
}

@Composable
fun DiscountListScreenRoute.Companion.rememberArguments(bundle: Bundle): DiscountListScreenRoute {
  // remember has no keys, so the bundle is parsed only once while this content stays in
  // composition.
  return remember { fromBundle(bundle) }
}

fun DiscountListScreenRoute.Companion.screen(
  navGraphBuilder: NavGraphBuilder,
  deepLinks: List<NavDeepLink> = listOf(),
  enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
  exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
  popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
  popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
  content: @Composable AnimatedContentScope.(RouteStack<DiscountListScreenRoute>) -> Unit
) {
  navGraphBuilder.composable(
    route = navigationRoute(),
    arguments = DiscountListScreenRoute.arguments(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition
  ) {
    val args = DiscountListScreenRoute.rememberArguments(it.arguments ?: bundleOf())
    content(RouteStack(it, args))
  }
}
