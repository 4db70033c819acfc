/*
 * Registers the loyalty store destination in a Compose navigation graph and supplies the string
 * used to navigate to it. The destination takes no arguments, so navigationRoute, navigator and
 * the RouteProvider from getNavigator all give the same fixed path. Because of this, navigating
 * with navigator() matches the pattern that screen registers. screen passes each composed entry to
 * the caller's content inside a RouteStack, which pairs the back stack entry with the receiver
 * route.
 */
package routes3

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
import loyalty.navigation.StoreRoute
import app.navigation15.RouteProvider

public fun StoreRoute.navigationRoute(): String =
	"taxi/tap30/passenger/feature/loyalty/ui/navigation/LoyaltyStoreScreenRoute/"

/**
 * Both methods return the same path, since navigator() only delegates to navigationRoute() and
 * there is nothing to fill in.
 */
public fun StoreRoute.getNavigator(): RouteProvider = object : RouteProvider {
	override fun navigator(): String = this@getNavigator.navigator()

	override fun route(): String = this@getNavigator.navigationRoute()
}

public fun StoreRoute.navigator(): String = navigationRoute()

public fun StoreRoute.arguments(): List<NamedNavArgument> = emptyList()

// The route has no arguments, so the route itself is remembered.
@Composable
fun StoreRoute.rememberArguments(bundle: Bundle): StoreRoute {
	// remember is given no keys, so the first value is kept for as long as this composition lives,
	// and the bundle is never read.
	return remember {
		this
	}
}

public fun StoreRoute.screen(
	navGraphBuilder: NavGraphBuilder,
	deepLinks: List<NavDeepLink> = emptyList(),
	enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
	exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
	popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
	popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
	content: @Composable AnimatedContentScope.(RouteStack<StoreRoute>) -> Unit,
) {
	// popEnterTransition and popExitTransition default to the enter and exit transitions, so back
	// navigation reuses them unless the caller passes others. A null entry bundle is replaced by
	// an empty one before rememberArguments is called.
	navGraphBuilder.composable(
		route = navigationRoute(),
		arguments = arguments(),
		deepLinks = deepLinks,
		enterTransition = enterTransition,
		exitTransition = exitTransition,
		popEnterTransition = popEnterTransition,
		popExitTransition = popExitTransition,
		content = {
			content(
				RouteStack(
					navBackStackEntry = it,
					argument = this@screen.rememberArguments(it.arguments ?: bundleOf())
				)
			)
		},
	)
}
