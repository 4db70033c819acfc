/*
 * Connects DirectDebitRegistrationScreenRoute to Compose Navigation through one required string
 * argument, screenState. navigationRoute() gives the path template, navigator() fills its
 * placeholder from a route, and argumentsFromBundle() parses the value back with valueOf. screen()
 * registers the destination and hands content a RouteStack that pairs the back-stack entry with
 * the decoded route.
 */
package finance.directdebit.route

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
import passenger.block.DirectDebitRegistrationScreenRoute
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState

/**
 * Declares the only argument; its name must match the {screenState} placeholder and the Bundle key
 * read in argumentsFromBundle.
 */
fun DirectDebitRegistrationScreenRoute.Companion.arguments(): List<NamedNavArgument> {
  return listOf(
    navArgument("screenState") { configureScreenStateArgument() },
  )
}


private fun NavArgumentBuilder.configureScreenStateArgument() {
  type = NavType.StringType
  nullable = false
}

/**
 * Parses the screenState string by name with valueOf, the inverse of the interpolation in
 * navigator().
 */
fun argumentsFromBundle(bundle: Bundle): DirectDebitRegistrationScreenRoute {
  return DirectDebitRegistrationScreenRoute(
    screenState = DirectDebitRegistrationScreenState.valueOf(bundle.getString("screenState","")),
  )
}

/**
 * Builds a new RouteProvider on every read: route() gives the template, and navigator() gives the
 * filled path for this instance.
 */
val DirectDebitRegistrationScreenRoute.navigator
   get() = object : RouteProvider{
     override fun route(): String {
        return DirectDebitRegistrationScreenRoute.navigationRoute()
     }
     // Captured here because inside the object an unqualified navigator() would resolve to the
     // object's own override and call itself.
     val screenRoute = this@navigator
     override fun navigator(): String {
        return screenRoute.navigator()
     }
  }

fun DirectDebitRegistrationScreenRoute.Companion.navigationRoute():String{
  return "taxi/example/passenger/feature/purecompose/navigationroute/finance/" +
        "DirectDebitRegistrationScreenRoute/" +
     "{screenState}/"
}

/**
 * Inside let, this is still the receiver route, so a state printing as X gives
 * .../DirectDebitRegistrationScreenRoute/X/.
 */
fun DirectDebitRegistrationScreenRoute.navigator() = DirectDebitRegistrationScreenRoute.let{
  "taxi/example/passenger/feature/purecompose/navigationroute/finance/" +
     "DirectDebitRegistrationScreenRoute/" +
     "${this.screenState}/"
}


/**
 * remember has no keys, so the route is parsed once per composition and later Bundle changes are
 * not picked up.
 */
@Composable
fun DirectDebitRegistrationScreenRoute.Companion.rememberArguments(bundle: Bundle): DirectDebitRegistrationScreenRoute {
  return remember { argumentsFromBundle(bundle) }
}

/**
 * Pop transitions default to the given enter and exit transitions.
 */
fun DirectDebitRegistrationScreenRoute.Companion.screen(
  navGraphBuilder: NavGraphBuilder,
  deepLinks: List<NavDeepLink> = emptyList(),
  enterTransition:
  (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? =
     null,
  exitTransition:
  (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
  popEnterTransition:
  (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
  popExitTransition:
  (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
  content: @Composable AnimatedContentScope.(RouteStack<DirectDebitRegistrationScreenRoute>) -> Unit,
) {
   // Adapts each back-stack entry for content; an entry without arguments gets an empty Bundle.
   val screen: @Composable
     AnimatedContentScope.(NavBackStackEntry) -> Unit = {

     content(
        RouteStack(
          it,
          rememberArguments(it.arguments ?: bundleOf()),
        ),
     )
  }

  navGraphBuilder.composable(
     route = navigationRoute(),
     arguments = arguments(),
     deepLinks = deepLinks,
     enterTransition = enterTransition,
     exitTransition = exitTransition,
     popEnterTransition = popEnterTransition,
     popExitTransition = popExitTransition,
     content = screen,
  )
}
