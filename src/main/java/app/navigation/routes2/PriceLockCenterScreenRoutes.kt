package app.navigation.routes2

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
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import navigation2.PriceLockArgs
import taxi.tap30.passenger.domain.util.deeplink.PriceLockScreenNto

/**
 * Each name here must match a placeholder in navigationRoute() and a key read in
 * toPriceLockArgs(). Otherwise the value never reaches the screen.
 */
public fun PriceLockArgs.Companion.arguments(): List<NamedNavArgument> = listOf(
    navArgument(name = "data.originLat") {
      type = NavType.LongType
      nullable = false
    },
    navArgument(name = "data.originLng") {
      type = NavType.LongType
      nullable = false
    },
    navArgument(name = "data.originShortAddress") {
      type = NavType.StringType
      nullable = false
    },
    navArgument(name = "data.originLocalAddress") {
      type = NavType.StringType
      nullable = false
    },
    navArgument(name = "data.destinationLat") {
      type = NavType.LongType
      nullable = false
    },
    navArgument(name = "data.destinationLng") {
      type = NavType.LongType
      nullable = false
    },
    navArgument(name = "data.destinationShortAddress") {
      type = NavType.StringType
      nullable = false
    },
    navArgument(name = "data.destinationLocalAddress") {
      type = NavType.StringType
      nullable = false
    },
    navArgument(name = "data.startDestination") {
      type = NavType.StringType
      nullable = false
    },
    navArgument(name = "data.fromPreview") {
      type = NavType.BoolType
      nullable = false
    },
)

/**
 * Coordinates and fromPreview are path segments. The four addresses and startDestination are query
 * parameters. The segment order must match navigator().
 */
public fun PriceLockArgs.Companion.navigationRoute(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/PriceLockCenterScreenRoute" +
    "/{data.originLat}" +
    "/{data.originLng}" +
    "/{data.destinationLat}" +
    "/{data.destinationLng}" +
    "/{data.fromPreview}" +
    "/?data.originShortAddress={data.originShortAddress}" +
    "&data.originLocalAddress={data.originLocalAddress}" +
    "&data.destinationShortAddress={data.destinationShortAddress}" +
    "&data.destinationLocalAddress={data.destinationLocalAddress}" +
    "&data.startDestination={data.startDestination}"

/**
 * Builds the concrete route for this instance. Segment order follows navigationRoute(). For
 * example, originLat 351 and originLng 512 give ".../PriceLockCenterScreenRoute/351/512/...".
 */
public fun PriceLockArgs.navigator(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/PriceLockCenterScreenRoute" +
    "/${data.originLat}" +
    "/${data.originLng}" +
    "/${data.destinationLat}" +
    "/${data.destinationLng}" +
    "/${data.fromPreview}" +
    "/?data.originShortAddress=${Uri.encode(data.originShortAddress)}" +
    "&data.originLocalAddress=${Uri.encode(data.originLocalAddress)}" +
    "&data.destinationShortAddress=${Uri.encode(data.destinationShortAddress)}" +
    "&data.destinationLocalAddress=${Uri.encode(data.destinationLocalAddress)}" +
    "&data.startDestination=${Uri.encode(data.startDestination)}"

@Composable
public fun PriceLockArgs.Companion.rememberArguments(bundle: Bundle): PriceLockArgs {
  // With no key, the bundle is read only the first time this entry composes. Later recompositions
  // return the same args.
  val navArgs = remember {
    bundle.toPriceLockArgs()
  }
  return navArgs
}

// Rebuilds the route arguments from the back stack entry's bundle.
public fun Bundle.toPriceLockArgs(): PriceLockArgs {
  // A missing key yields 0 for the coordinates, false for fromPreview and the given default for
  // the strings, instead of throwing.
  val data = PriceLockScreenNto(
    originLat = getLong("data.originLat"),
    originLng = getLong("data.originLng"),
    originShortAddress = getString("data.originShortAddress", ""),
    originLocalAddress = getString("data.originLocalAddress", ""),
    destinationLat = getLong("data.destinationLat"),
    destinationLng = getLong("data.destinationLng"),
    destinationShortAddress = getString("data.destinationShortAddress", ""),
    destinationLocalAddress = getString("data.destinationLocalAddress", ""),
    startDestination = getString("data.startDestination", ""),
    fromPreview = getBoolean("data.fromPreview"),
  )
  return PriceLockArgs(data = data)
}

public fun PriceLockArgs.Companion.screen(
  navGraphBuilder: NavGraphBuilder,
  deepLinks: List<NavDeepLink> = emptyList(),
  enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
  exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
  popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() ->
      EnterTransition)? = enterTransition,
  popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?
      = exitTransition,
  content: @Composable AnimatedContentScope.(RouteStack<PriceLockArgs>) -> Unit
) {
  // A null argument bundle is replaced by an empty one. Every field then takes its default from
  // toPriceLockArgs(). Pop transitions default to the enter and exit ones.
  navGraphBuilder.composable(
    route = PriceLockArgs.navigationRoute(),
    arguments = PriceLockArgs.arguments(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
  ) { navBackStackEntry ->
    val navArgs = PriceLockArgs.rememberArguments(navBackStackEntry.arguments ?: bundleOf())
    val routeStack = RouteStack(
      navBackStackEntry = navBackStackEntry,
      argument = navArgs,
    )
    content(routeStack)
  }
}

public fun PriceLockArgs.getNavigator(): RouteProvider =
    object : RouteProvider {
      // route() returns the placeholder pattern the graph registers. navigator() returns the
      // filled route used to navigate.
      override fun route(): String = PriceLockArgs.navigationRoute()

      override fun navigator(): String = this@getNavigator.navigator()
    }
