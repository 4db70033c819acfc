package shareride.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import share.route.ShareRideLocationAccessRoute

/**
 * Provides a navigator object associated with the given route.
 */
fun ShareRideLocationAccessRoute.getNavigator(): RouteProvider = object : RouteProvider {
    // Captures the route receiver, since inside the object `this` would refer to the RouteProvider
    // itself.
    val navigator = this@getNavigator

    override fun navigator() = navigator.navigator()

    // Same fixed path as navigator(), so both RouteProvider members give the same string.
    override fun route() = navigator.navigationRoute()
}

/**
 * Returns the navigation route for the given [ShareRideLocationAccessRoute] instance.
 */
fun ShareRideLocationAccessRoute.navigationRoute(): String { return "taxi/tap30/core/ui/graph/shareride/ShareRideLocationAccessRoute/" }

/**
 * Returns the arguments for the given [ShareRideLocationAccessRoute] instance.
 *
 * Returns an empty list if no arguments are defined.
 */
fun ShareRideLocationAccessRoute.arguments(): List<NamedNavArgument> { return emptyList<NamedNavArgument>() }

/**
 * Returns the navigator string for the given ShareRideLocationAccessRoute instance.
 */
fun ShareRideLocationAccessRoute.navigator(): String { return "taxi/tap30/core/ui/graph/shareride/ShareRideLocationAccessRoute/" }
// The route has no arguments, so the instance itself is remembered.
@Composable
fun ShareRideLocationAccessRoute.rememberArguments(bundle: Bundle): ShareRideLocationAccessRoute = remember {
  // Kept without keys, so the same instance lives for this entry's composition; the bundle is not
  // read.
  this@rememberArguments
}
fun ShareRideLocationAccessRoute.dialog(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable RouteStack<ShareRideLocationAccessRoute>.() -> Unit
) {
  // Registers the route as a dialog destination, so it shows over the current screen.
  navGraphBuilder.dialog(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        dialogProperties = dialogProperties,
    ) { entry ->
      val arguments = entry.arguments ?: bundleOf()
      // with(this@dialog) is needed because the lambda's own receiver is not the route.
      val route = with(this@dialog) { rememberArguments(arguments) }
    content(RouteStack(entry, route))
  }
}
