/*
 * Registers InRideDestination as a Compose navigation destination and exposes its route through a
 * RouteProvider. The route is a fixed string with no argument placeholders, and arguments() is
 * empty. screen() registers that route with navGraphBuilder and, for each back stack entry, passes
 * content a RouteStack pairing the entry with the remembered destination.
 */
package ride.routes2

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
import app.navigation.routes3.InRideDestination
import app.navigation15.RouteProvider

/**
 * Returns the same string as navigationRoute(), so RouteProvider.navigator() and route() agree
 * only while both literals match.
 */
fun InRideDestination.navigator(): String = "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideMainScreenRoute/"

fun InRideDestination.navigationRoute(): String = "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideMainScreenRoute/"

/**Arguments for InRideDestination*/
fun InRideDestination.arguments(): List<NamedNavArgument> = listOf(
)

/**Navigator for InRideDestination*/
val InRideDestination.navigator: RouteProvider get() = object : RouteProvider { val navigator = this@navigator
// The field holds the receiver destination, so navigator.navigator() calls the String-returning
// extension function, not this property.
override fun navigator(): String = navigator.navigator()
override fun route(): String = navigator.navigationRoute() }

/** Remember arguments passed to InRideDestination */
@Composable
fun InRideDestination.rememberArguments(bundle: Bundle): InRideDestination {
	// remember has no keys, so the first instance is kept for the life of this composition and the
	// bundle is not read.
	return remember { this }
}

/**Registers routes inside navigation graph for InRideDestination*/
fun InRideDestination.screen(
	navGraphBuilder: NavGraphBuilder,
	deepLinks: List<NavDeepLink> = emptyList(),
	enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
	exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
	popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
	popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
	content: @Composable AnimatedContentScope.(RouteStack<InRideDestination>) -> Unit
) {

	// popEnterTransition and popExitTransition default to the forward transitions, so back
	// navigation reuses them unless others are given.
	navGraphBuilder.composable(
		route			= navigationRoute(),
		arguments		= arguments(),
		deepLinks		= deepLinks,
		enterTransition	= enterTransition,
		exitTransition	= exitTransition,
		popEnterTransition	= popEnterTransition,
		popExitTransition	= popExitTransition,
	) { backStackEntry ->
		val routeArguments = this@screen.rememberArguments(backStackEntry.arguments ?: bundleOf())
		// A null entry bundle is replaced by an empty one, which rememberArguments ignores anyway.
		content(RouteStack(backStackEntry, routeArguments))
	}
}
