/*
 * Maps the edit-favorite destination onto a route whose id, coordinates and favorite type are path
 * segments and whose title is a query parameter. navigator fills the template from an
 * EditFavoriteScreenRoute, and the destination registered by screen matches it. The framework
 * parses each value by the type listed in arguments, and fromBundle reassembles an
 * AddFavoriteEditableData from the resulting bundle. The rebuilt route reaches the caller's
 * content together with the back stack entry in a RouteStack.
 */
package app.navigation.routes

import android.net.Uri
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
import app.navigation.args.EditFavoriteScreenRoute
import com.zalrerex.cartographer.LatLng
import app.navigation15.RouteProvider
import app.compose.pair.RouteStack
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteEditableData

/**
 * Dotted keys mirror the fields of data; each must match a placeholder in navigationRoute and a
 * key read in fromBundle.
 */
fun EditFavoriteScreenRoute.Companion.arguments(): List<NamedNavArgument> = listOf(
  navArgument("data.id") { type = NavType.IntType; nullable = false },
  navArgument("data.title") { type = NavType.StringType; nullable = false },
  navArgument("data.location.latitude") { type = NavType.FloatType; nullable = false },
  navArgument("data.location.longitude") { type = NavType.FloatType; nullable = false },
  navArgument("data.favoriteType") { type = NavType.StringType; nullable = false },
)

private fun fromBundle(bundle: Bundle): EditFavoriteScreenRoute = with(bundle) {
  // Missing id and coordinate keys read as 0, and a missing title reads as the empty default.
  val data = AddFavoriteEditableData(
    getInt("data.id"),
    getString("data.title", ""),
    LatLng(
      getFloat("data.location.latitude").toDouble(),
      getFloat("data.location.longitude").toDouble()
    ),
    FavoriteType.valueOf(getString("data.favoriteType", ""))
  )
  return@with EditFavoriteScreenRoute(
    data = data
  )
}

fun EditFavoriteScreenRoute.Companion.navigationRoute() = "taxi/tap30/passenger/feature/purecompose/navigationroute/general/EditFavoriteScreenRoute/{data.id}/{data.location.latitude}/{data.location.longitude}/{data.favoriteType}/?data.title={data.title}"

/**
 * Only the title goes through Uri.encode, so spaces, slashes or ampersands in it stay inside the
 * query value. The id, coordinates and type are written as their plain toString text.
 */
fun EditFavoriteScreenRoute.navigator() = "taxi/tap30/passenger/feature/purecompose/navigationroute/general/EditFavoriteScreenRoute/${data.id}/${data.location.latitude}/${data.location.longitude}/${data.favoriteType}/?data.title=${Uri.encode(data.title)}"

fun EditFavoriteScreenRoute.getNavigator() = object : RouteProvider {
  override fun navigator(): String = this@getNavigator.navigator()

  override fun route(): String = EditFavoriteScreenRoute.navigationRoute()
}

@Composable
fun EditFavoriteScreenRoute.Companion.rememberArguments(bundle: Bundle): EditFavoriteScreenRoute {
  // remember has no keys, so the bundle is parsed once per composition of this content.
  return remember { fromBundle(bundle) }
}

fun EditFavoriteScreenRoute.Companion.screen(
  navGraphBuilder: NavGraphBuilder,
  deepLinks: List<NavDeepLink> = listOf(),
  enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
  exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
  popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
  popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
  content: @Composable AnimatedContentScope.(RouteStack<EditFavoriteScreenRoute>) -> Unit
) {
  navGraphBuilder.composable(
    route = navigationRoute(),
    arguments = EditFavoriteScreenRoute.arguments(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition
  ) {
    // An entry without a bundle gets an empty one, and fromBundle then fails at
    // FavoriteType.valueOf.
    val args = EditFavoriteScreenRoute.rememberArguments(it.arguments ?: bundleOf())
    content(RouteStack(it, args))
  }
}
