/*
 * Connects ExternalWalletRoute to Navigation Compose as a bottom-sheet destination with one Long
 * path argument, amount. navigator() builds the concrete path to navigate to, and
 * navigationRoute() gives the pattern the destination is registered under. The RouteProvider
 * property pairs these two strings for callers. When the sheet shows, bottomSheet reads the
 * entry's arguments Bundle back into an ExternalWalletRoute and passes it to content inside a
 * RouteStack.
 */
package calderex

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.bottomSheet
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import app.wallet.navigation.ExternalWalletRoute

/**
 * Fills the {amount} placeholder of navigationRoute(), so an amount of 1500 gives a path ending in
 * "/1500/". Both strings must keep the same segments or the destination will not match.
 */
internal fun ExternalWalletRoute.navigator(): String {
    return "taxi/tap30/core/ui/graph/wallet/NordeLorRoute/${amount}/"
}

internal fun ExternalWalletRoute.Companion.navigationRoute(): String {
    return "taxi/tap30/core/ui/graph/wallet/NordeLorRoute/{amount}/"
}

internal val ExternalWalletRoute.navigator: RouteProvider
    get() = object : RouteProvider {
        val navigator: ExternalWalletRoute = this@navigator

        override fun navigator(): String = navigator.navigator()

        override fun route(): String = ExternalWalletRoute.navigationRoute()
    }

/**
 * getLong returns 0 when the key is absent, which is the case when bottomSheet falls back to an
 * empty bundle.
 */
private fun argumentsFromBundle(bundle: Bundle): ExternalWalletRoute {
    return ExternalWalletRoute(bundle.getLong("amount"))
}

@Composable
internal fun ExternalWalletRoute.Companion.rememberArguments(
    bundle: Bundle,
): ExternalWalletRoute {
    // No keys are passed, so the route is built once for this entry and later changes to the
    // bundle are ignored.
    return remember {
        argumentsFromBundle(bundle = bundle)
    }
}

internal fun ExternalWalletRoute.Companion.arguments(): List<NamedNavArgument> = listOf(
    navArgument("amount") {
        type = NavType.LongType
        nullable = false
    },
)

internal fun ExternalWalletRoute.Companion.bottomSheet(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(RouteStack<ExternalWalletRoute>) -> Unit,
) {
    // The route pattern and the argument list must name the same placeholder, amount, so the
    // library can parse the segment as a Long.
    navGraphBuilder.bottomSheet(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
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
