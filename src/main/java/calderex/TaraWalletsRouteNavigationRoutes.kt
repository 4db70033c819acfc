/*
 * Registers TaraWalletsRoute as a bottom-sheet destination that carries a Long amount in the path
 * and a token query parameter. The concrete path from navigator() and the pattern from
 * navigationRoute() are paired in a RouteProvider. arguments() tells the navigation library how to
 * parse each placeholder. On display, bottomSheet rebuilds the route object from the back-stack
 * entry's Bundle and passes it to content.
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
import app.wallet.navigation.TaraWalletsRoute

/**
 * An amount of 200 and a token of "abc" give ".../TaraWalletsRoute/200/?token=abc". The token
 * string is inserted exactly as it is.
 */
internal fun TaraWalletsRoute.navigator(): String {
    return "taxi/tap30/core/ui/graph/wallet/TaraWalletsRoute/${amount}/?token=${token}"
}

internal fun TaraWalletsRoute.Companion.navigationRoute(): String {
    return "taxi/tap30/core/ui/graph/wallet/TaraWalletsRoute/{amount}/?token={token}"
}

/**
 * Each read of this property returns a new RouteProvider, which captures the receiver through the
 * labelled this.
 */
internal val TaraWalletsRoute.navigator: RouteProvider
    get() = object : RouteProvider {
        val navigator: TaraWalletsRoute = this@navigator

        override fun navigator(): String = navigator.navigator()

        override fun route(): String = TaraWalletsRoute.navigationRoute()
    }

private fun argumentsFromBundle(bundle: Bundle): TaraWalletsRoute {
    val amount = bundle.getLong("amount")
    // The two-argument getString returns the given default when the key is missing, so token is
    // never null here.
    val token = bundle.getString("token", "")
    return TaraWalletsRoute(amount, token)
}

@Composable
internal fun TaraWalletsRoute.Companion.rememberArguments(
    bundle: Bundle,
): TaraWalletsRoute {
    // The route object is computed once for this composition of the entry and then reused on
    // recomposition.
    return remember {
        argumentsFromBundle(bundle = bundle)
    }
}

internal fun TaraWalletsRoute.Companion.arguments(): List<NamedNavArgument> = listOf(
    navArgument("amount") {
        type = NavType.LongType
        nullable = false
    },
    navArgument("token") {
        type = NavType.StringType
        nullable = false
    },
)

internal fun TaraWalletsRoute.Companion.bottomSheet(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(RouteStack<TaraWalletsRoute>) -> Unit,
) {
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
