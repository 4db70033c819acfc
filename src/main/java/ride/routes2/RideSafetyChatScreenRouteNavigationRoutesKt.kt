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
import app.navigation.routes3.RideSafetyChatScreenRoute
import app.navigation15.RouteProvider

/**
 * Same string as navigationRoute(). With no placeholders in the pattern, this path is the route
 * itself and matches it character for character.
 */
fun RideSafetyChatScreenRoute.navigator(): String = "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideSafetyChatScreenRoute/"

fun RideSafetyChatScreenRoute.navigationRoute(): String = "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideSafetyChatScreenRoute/"

/**Arguments for RideSafetyChatScreenRoute*/
fun RideSafetyChatScreenRoute.arguments(): List<NamedNavArgument> = listOf(
)

/**Navigator for RideSafetyChatScreenRoute*/
val RideSafetyChatScreenRoute.navigator: RouteProvider get() = object : RouteProvider { val navigator = this@navigator
// The receiver is stored because this inside the anonymous object refers to the RouteProvider. The
// call uses the String-returning function rather than the property of the same name.
override fun navigator(): String = navigator.navigator()
override fun route(): String = navigator.navigationRoute() }

/** Remember arguments passed to RideSafetyChatScreenRoute */
@Composable
fun RideSafetyChatScreenRoute.rememberArguments(bundle: Bundle): RideSafetyChatScreenRoute {
	// The bundle parameter is unused, as arguments() is empty. remember with no keys keeps the
	// receiver first seen in this composition.
	return remember { this }
}

/**Registers routes inside navigation graph for RideSafetyChatScreenRoute*/
fun RideSafetyChatScreenRoute.screen(
	navGraphBuilder: NavGraphBuilder,
	deepLinks: List<NavDeepLink> = emptyList(),
	enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
	exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
	popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
	popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
	content: @Composable AnimatedContentScope.(RouteStack<RideSafetyChatScreenRoute>) -> Unit
) {

	// Unset pop transitions reuse the given enter and exit transitions, because their defaults
	// read the earlier parameters.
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
		content(RouteStack(backStackEntry, routeArguments))
	}
}
