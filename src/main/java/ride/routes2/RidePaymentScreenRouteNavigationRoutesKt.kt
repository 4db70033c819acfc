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
import app.navigation.routes3.RidePaymentDestination
import app.navigation15.RouteProvider

/**
 * Identical to navigationRoute(), so navigating with this string matches the registered route
 * exactly. The trailing slash must stay on both or neither.
 */
fun RidePaymentDestination.navigator(): String = "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RidePaymentScreenRoute/"

fun RidePaymentDestination.navigationRoute(): String = "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RidePaymentScreenRoute/"

/**Arguments for RidePaymentDestination*/
fun RidePaymentDestination.arguments(): List<NamedNavArgument> = listOf(
)

/**Navigator for RidePaymentDestination*/
val RidePaymentDestination.navigator: RouteProvider get() = object : RouteProvider { val navigator = this@navigator
// The captured val stands for the destination, because this inside the object is the provider.
// Calling navigator without parentheses would return a fresh RouteProvider instead of the path.
override fun navigator(): String = navigator.navigator()
override fun route(): String = navigator.navigationRoute() }

/** Remember arguments passed to RidePaymentDestination */
@Composable
fun RidePaymentDestination.rememberArguments(bundle: Bundle): RidePaymentDestination {
	// The bundle is ignored since no arguments are declared. remember without keys returns the
	// first receiver for as long as this entry stays composed.
	return remember { this }
}

/**Registers routes inside navigation graph for RidePaymentDestination*/
fun RidePaymentDestination.screen(
	navGraphBuilder: NavGraphBuilder,
	deepLinks: List<NavDeepLink> = emptyList(),
	enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
	exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
	popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
	popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
	content: @Composable AnimatedContentScope.(RouteStack<RidePaymentDestination>) -> Unit
) {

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
		// A missing arguments bundle is replaced with an empty one above, so rememberArguments
		// always receives a Bundle before content runs.
		content(RouteStack(backStackEntry, routeArguments))
	}
}
