/*
 * Converts a CancellationNoticeScreenRoute to and from the string routes and argument bundles used
 * by Compose Navigation. screen registers the route pattern from navigationRoute together with the
 * typed list from arguments, and the argument names in that list must match the pattern's
 * placeholders. When navigating, the navigator function builds the concrete path, which is matched
 * against that pattern. On arrival, the back stack entry's bundle is turned back into a
 * CancellationNoticeScreenRoute once and passed to the content lambda along with the entry. The
 * navigator property puts the concrete path and the pattern into one RouteProvider.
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
import taxi.tap30.passenger.domain.util.deeplink.CancellationArgs
import taxi.tap30.passenger.domain.util.deeplink.CancellationNoticeArgs
import app.navigation.routes3.CancellationNoticeScreenRoute

/**
 * Fills the pattern of navigationRoute with this route's values: canAppeal becomes the only path
 * segment and every other field becomes a query parameter, with null optional fields written as
 * empty values. For example, canAppeal = true, title "T", rideId "42" and a null key give
 * .../CancellationNoticeScreenRoute/true/?cancellationArgs.notice.title=T&...&cancellationArgs.key=&...&cancellationArgs.rideId=42.
 * The segment order and parameter names here must stay in step with navigationRoute and arguments.
 */
fun CancellationNoticeScreenRoute.navigator(): String {
  return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/CancellationNoticeScreenRoute/" +
      "${cancellationArgs.canAppeal}" +
      "/?cancellationArgs.notice.title=${cancellationArgs.notice.title}" +
      "&cancellationArgs.notice.description=${cancellationArgs.notice.description}" +
      "&cancellationArgs.notice.primaryButtonTitle=${cancellationArgs.notice.primaryButtonTitle ?: ""}" +
      "&cancellationArgs.notice.secondaryButtonTitle=${cancellationArgs.notice.secondaryButtonTitle ?: ""}" +
      "&cancellationArgs.key=${cancellationArgs.key ?: ""}" +
      "&cancellationArgs.subKey=${cancellationArgs.subKey ?: ""}" +
      "&cancellationArgs.rideId=${cancellationArgs.rideId}"
}

/**
 * Wraps this route as a RouteProvider whose navigator() returns the concrete path and whose
 * route() returns the shared pattern, so a caller gets both from one value.
 */
val CancellationNoticeScreenRoute.navigator: RouteProvider
  get() = object : RouteProvider {
    // this@navigator is the receiver of this extension property, captured so that the object's
    // navigator() calls the extension function above on the route rather than on itself.
    val navigator: CancellationNoticeScreenRoute = this@navigator
    override fun navigator(): String = navigator.navigator()
    override fun route(): String = CancellationNoticeScreenRoute.navigationRoute()
  }

/**
 * Navigation arguments matching the placeholders of [navigationRoute].
 */
fun CancellationNoticeScreenRoute.Companion.arguments(): List<NamedNavArgument> {
    // Each local builder sets a type and nullability. Title, description, rideId and canAppeal are
    // non-nullable, while the two button titles, key and subKey are nullable; these are the same
    // four fields that navigator writes as empty when null.
    fun titleArgument(
      builder: NavArgumentBuilder,
    ) {
      builder.type = NavType.StringType
      builder.nullable = false
    }
    fun descriptionArgument(
      builder: NavArgumentBuilder,
    ) {
      builder.type = NavType.StringType
      builder.nullable = false
    }
    fun primaryButtonTitleArgument(
      builder: NavArgumentBuilder,
    ) {
      builder.type = NavType.StringType
      builder.nullable = true
    }
    fun secondaryButtonTitleArgument(
      builder: NavArgumentBuilder,
    ) {
      builder.type = NavType.StringType
      builder.nullable = true
    }
    fun keyArgument(builder: NavArgumentBuilder) {
      builder.type = NavType.StringType
      builder.nullable = true
    }
    fun subKeyArgument(builder: NavArgumentBuilder) {
      builder.type = NavType.StringType
      builder.nullable = true
    }
    fun rideIdArgument(builder: NavArgumentBuilder) {
      builder.type = NavType.StringType
      builder.nullable = false
    }
    fun canAppealArgument(builder: NavArgumentBuilder) {
      builder.type = NavType.BoolType
      builder.nullable = false
    }
    return listOf(
      navArgument("cancellationArgs.notice.title", builder = ::titleArgument),
      navArgument("cancellationArgs.notice.description", builder = ::descriptionArgument),
      navArgument("cancellationArgs.notice.primaryButtonTitle", builder = ::primaryButtonTitleArgument),
      navArgument("cancellationArgs.notice.secondaryButtonTitle", builder = ::secondaryButtonTitleArgument),
      navArgument("cancellationArgs.key", builder = ::keyArgument),
      navArgument("cancellationArgs.subKey", builder = ::subKeyArgument),
      navArgument("cancellationArgs.rideId", builder = ::rideIdArgument),
      navArgument("cancellationArgs.canAppeal", builder = ::canAppealArgument)
    )
}

/**
 * Rebuilds the route from a navigation bundle. Missing required strings become empty and a missing
 * canAppeal becomes false. The nullable fields are null only when their key is absent; a key that
 * is present but mapped to null yields an empty string, because getString's default also covers
 * explicit nulls.
 */
fun cancellationNoticeScreenRouteFromBundle(bundle: Bundle): CancellationNoticeScreenRoute {
    return CancellationNoticeScreenRoute(
        cancellationArgs = CancellationArgs(
            notice = CancellationNoticeArgs(
                title = bundle.getString("cancellationArgs.notice.title", ""),
                description = bundle.getString("cancellationArgs.notice.description", ""),
                primaryButtonTitle = if (bundle.containsKey("cancellationArgs.notice.primaryButtonTitle"))
                    bundle.getString("cancellationArgs.notice.primaryButtonTitle", "") else null,
                secondaryButtonTitle = if (bundle.containsKey("cancellationArgs.notice.secondaryButtonTitle"))
                    bundle.getString("cancellationArgs.notice.secondaryButtonTitle", "") else null),
            key = if (bundle.containsKey("cancellationArgs.key"))
              bundle.getString("cancellationArgs.key", "") else null,
            subKey = if (bundle.containsKey("cancellationArgs.subKey"))
              bundle.getString("cancellationArgs.subKey", "") else null,
            rideId = bundle.getString("cancellationArgs.rideId", ""),
            canAppeal = bundle.getBoolean("cancellationArgs.canAppeal")))
}

/**
 * Route pattern registered with the graph. canAppeal sits in the path, so it must be present,
 * while the other values are query placeholders named exactly as in arguments and read back by
 * cancellationNoticeScreenRouteFromBundle.
 */
fun CancellationNoticeScreenRoute.Companion.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/CancellationNoticeScreenRoute/{cancellationArgs.canAppeal}/" +
            "?cancellationArgs.notice.title={cancellationArgs.notice.title}" +
            "&cancellationArgs.notice.description={cancellationArgs.notice.description}" +
            "&cancellationArgs.notice.primaryButtonTitle={cancellationArgs.notice.primaryButtonTitle}" +
            "&cancellationArgs.notice.secondaryButtonTitle={cancellationArgs.notice.secondaryButtonTitle}" +
            "&cancellationArgs.key={cancellationArgs.key}" +
            "&cancellationArgs.subKey={cancellationArgs.subKey}" +
            "&cancellationArgs.rideId={cancellationArgs.rideId}"
}

/**
 * remember has no keys, so the bundle is parsed once and the same route object is returned on
 * recomposition, even if a different bundle is passed later.
 */
@Composable
fun CancellationNoticeScreenRoute.Companion.rememberArguments(bundle: Bundle): CancellationNoticeScreenRoute {
  return remember { cancellationNoticeScreenRouteFromBundle(bundle) }
}

/**
 * Pop transitions default to the given enter and exit transitions unless they are supplied
 * separately.
 */
fun CancellationNoticeScreenRoute.Companion.screen(
  navGraphBuilder: NavGraphBuilder,
  deepLinks: List<NavDeepLink> = listOf(),
  enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
  exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
  popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
  popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
  content: @Composable AnimatedContentScope.(RouteStack<CancellationNoticeScreenRoute>) -> Unit,
) {
  // An entry without arguments gets an empty bundle, which yields empty strings, null optional
  // fields and canAppeal false.
  navGraphBuilder.composable(route = navigationRoute(), arguments = arguments(), deepLinks = deepLinks,
      enterTransition = enterTransition, exitTransition = exitTransition,
      popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) { entry ->
    content(RouteStack(entry, rememberArguments(entry.arguments ?: bundleOf())))
  }
}
