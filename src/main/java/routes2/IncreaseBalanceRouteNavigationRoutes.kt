/*
 * Registers the increase-balance destination as a composable screen that carries one required Long
 * argument, amount, and builds the strings used to reach it. navigationRoute() is the pattern with
 * an {amount} placeholder that the graph matches. navigator() fills in the instance's amount to
 * give a concrete path, so amount 500 puts 500 where the placeholder is. When the screen is shown,
 * screen() rebuilds an IncreaseBalanceRoute from the entry's bundle and hands it to content inside
 * a RouteStack.
 */
package routes2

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
import wallet.graph.IncreaseBalanceRoute

/**
 * Declares amount as a non-nullable LongType, so the navigation library parses the path segment
 * into a long stored under the same key that fromBundle reads.
 */
fun IncreaseBalanceRoute.Companion.arguments(): List<NamedNavArgument> = listOf(
            navArgument("amount") {
                type = NavType.LongType
                nullable = false
            },
        )

/**
 * Bundle.getLong returns 0 when the key is absent, which is what happens when screen falls back to
 * an empty bundle.
 */
private fun fromBundle(bundle: Bundle) = IncreaseBalanceRoute(
            amount = bundle.getLong("amount"),
        )

fun IncreaseBalanceRoute.Companion.navigationRoute(): String {
        return "taxi/tap30/wallet/ui/graph/IncreaseBalanceRoute/{amount}/"
    }

fun IncreaseBalanceRoute.navigator(): String {
        return "taxi/tap30/wallet/ui/graph/IncreaseBalanceRoute/$amount/"
    }

fun IncreaseBalanceRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {
        val navigator: IncreaseBalanceRoute = this@getNavigator

        override fun navigator(): String = navigator.navigator()

        /**
         * Returns the placeholder pattern rather than the filled-in path, so it matches the string
         * that screen registered.
         */
        override fun route(): String = IncreaseBalanceRoute.navigationRoute()
    }
}

// Reads the route arguments from the bundle once and keeps them across recompositions.
@Composable
fun IncreaseBalanceRoute.Companion.rememberArguments(bundle: Bundle): IncreaseBalanceRoute {
    return remember() {
            fromBundle(bundle)
    }
}

fun IncreaseBalanceRoute.Companion.screen(
        navGraphBuilder: NavGraphBuilder,
        deepLinks: List<NavDeepLink> = listOf(),
        enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
        exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
        popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
        popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
        content: @Composable AnimatedContentScope.(RouteStack<IncreaseBalanceRoute>) -> Unit,
) =
        navGraphBuilder.composable(
        navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry ->
        content(RouteStack(backStackEntry, rememberArguments(backStackEntry.arguments ?: bundleOf())))
    }
