/*
 * Registers WalletTransactionsRoute as a full-screen composable destination whose only argument is
 * a TransactionFilter carried as a string path segment. navigator() writes the filter into the
 * path, and navigationRoute() gives the matching pattern. argumentsFromBundle turns the segment
 * back into the enum. screen forwards optional transition lambdas to the navigation library and
 * wraps the decoded route in a RouteStack for content.
 */
package calderex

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
import app.wallet.navigation.WalletTransactionsRoute
import app.wallet.navigation.WalletTransactionsRoute.TransactionFilter

internal fun WalletTransactionsRoute.navigator(): String {
    // The segment is the enum's string form, and argumentsFromBundle must be able to feed it back
    // into valueOf.
    return "taxi/tap30/core/ui/graph/wallet/TelleDorTransactionsRoute/${filter}/"
}

internal fun WalletTransactionsRoute.Companion.navigationRoute(): String {
    return "taxi/tap30/core/ui/graph/wallet/TelleDorTransactionsRoute/{filter}/"
}

internal val WalletTransactionsRoute.navigator: RouteProvider
    get() = object : RouteProvider {
        val navigator: WalletTransactionsRoute = this@navigator

        override fun navigator(): String = navigator.navigator()

        override fun route(): String = WalletTransactionsRoute.navigationRoute()
    }

private fun argumentsFromBundle(bundle: Bundle): WalletTransactionsRoute {
    // valueOf accepts only the exact name of a TransactionFilter constant and throws
    // IllegalArgumentException for any other string.
    val filter = TransactionFilter.valueOf(bundle.getString("filter", ""))
    return WalletTransactionsRoute(filter)
}

@Composable
internal fun WalletTransactionsRoute.Companion.rememberArguments(
    bundle: Bundle,
): WalletTransactionsRoute {
    // The route is built once per back-stack entry, so the enum lookup runs only on the first
    // composition.
    return remember {
        argumentsFromBundle(bundle = bundle)
    }
}

/**
 * The filter is declared as a string because the path segment holds the enum's name, not a
 * navigation type of its own.
 */
internal fun WalletTransactionsRoute.Companion.arguments(): List<NamedNavArgument> = listOf(
    navArgument("filter") {
        type = NavType.StringType
        nullable = false
    },
)

/**
 * Because the function is inline, the transition lambdas must be noinline since composable stores
 * them. content must be crossinline because it runs inside another lambda.
 */
internal inline fun WalletTransactionsRoute.Companion.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline enterTransition: (
    @JvmSuppressWildcards
    AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
    )? = null,
    noinline exitTransition: (
    @JvmSuppressWildcards
    AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?
    )? = null,
    noinline popEnterTransition: (
    @JvmSuppressWildcards
    AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
    )? = enterTransition,
    noinline popExitTransition: (
    @JvmSuppressWildcards
    AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?
    )? = exitTransition,
    crossinline content: @Composable AnimatedContentScope.(
        RouteStack<WalletTransactionsRoute>
    ) -> Unit,
) {
    // When no pop transitions are passed, they default to the enter and exit ones. A null
    // transition lets the NavHost's own transition apply.
    navGraphBuilder.composable(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        content = { navBackStackEntry ->
            content(
                RouteStack(
                    navBackStackEntry = navBackStackEntry,
                    argument = rememberArguments(navBackStackEntry.arguments ?: bundleOf()),
                ),
            )
        },
    )
}
