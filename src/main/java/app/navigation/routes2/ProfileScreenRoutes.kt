/*
 * Registers a Compose navigation destination for the ProfileArgs receiver and exposes its fixed
 * route string. screen() adds the destination to a NavGraphBuilder under navigationRoute() with no
 * declared arguments. For each back stack entry it wraps the entry and the remembered receiver in
 * a RouteStack and passes that to the caller's content. getNavigator() exposes the same two
 * strings through RouteProvider.
 */
package app.navigation.routes2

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
import navigation2.ProfileArgs

/**
 * No navigation arguments are declared, so the route string carries no placeholders and the
 * entry's bundle holds none from the route.
 */
public fun ProfileArgs.arguments(): List<NamedNavArgument> = emptyList()

public fun ProfileArgs.navigationRoute(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/ProfileScreenRoute/"

/**
 * Returns the same literal as navigationRoute(), so route() and navigator() on the RouteProvider
 * yield equal strings.
 */
public fun ProfileArgs.navigator(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/ProfileScreenRoute/"

// The route has no arguments, so the receiver itself is remembered.
@Composable
public fun ProfileArgs.rememberArguments(bundle: Bundle): ProfileArgs {
  // The bundle parameter is unused, and remember has no keys, so the first receiver is kept for
  // the life of this composition.
  val navArgs = remember {
    this
  }
  return navArgs
}

/**
 * The pop transitions default to the enter and exit ones, so back navigation animates the same way
 * unless the caller overrides them.
 */
public fun ProfileArgs.screen(
  navGraphBuilder: NavGraphBuilder,
  deepLinks: List<NavDeepLink> = emptyList(),
  enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
  exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
  popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() ->
      EnterTransition)? = enterTransition,
  popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?
      = exitTransition,
  content: @Composable AnimatedContentScope.(RouteStack<ProfileArgs>) -> Unit
) {
  // A null entry bundle is replaced with an empty one before rememberArguments, which ignores it
  // anyway.
  navGraphBuilder.composable(
    route = ProfileArgs.navigationRoute(),
    arguments = ProfileArgs.arguments(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
  ) { navBackStackEntry ->
    val navArgs = ProfileArgs.rememberArguments(navBackStackEntry.arguments ?: bundleOf())
    val routeStack = RouteStack(
      navBackStackEntry = navBackStackEntry,
      argument = navArgs,
    )
    content(routeStack)
  }
}

public fun ProfileArgs.getNavigator(): RouteProvider =
    object : RouteProvider {
      // The label is needed because inside the object an unqualified navigator() would bind to
      // this RouteProvider's own member and call itself.
      override fun route(): String = this@getNavigator.navigationRoute()

      override fun navigator(): String = this@getNavigator.navigator()
    }
