/*
 * Registers the charge-methods destination as a bottom sheet in a navigation graph and gives
 * callers its route string through RouteProvider. bottomSheet registers navigationRoute() with an
 * empty argument list. For each back stack entry it wraps the entry and the remembered receiver in
 * a RouteStack and passes that to content. getNavigator returns a RouteProvider whose navigator()
 * and route() both resolve to the same fixed string, because the route has no placeholders to
 * fill.
 */
package routes2

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.bottomSheet
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import wallet.graph.ChargeMethodsRoute

fun ChargeMethodsRoute.arguments(): List<NamedNavArgument> = listOf()

fun ChargeMethodsRoute.bottomSheet(navGraphBuilder: NavGraphBuilder,deepLinks: List<NavDeepLink> = listOf(),content: @Composable ColumnScope.(RouteStack<ChargeMethodsRoute>) -> Unit) =
        navGraphBuilder.bottomSheet(
        navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
    ) { backStackEntry ->
        content(RouteStack(backStackEntry, rememberArguments(backStackEntry.arguments ?: bundleOf())))
    }

// The route carries no arguments, so the receiver itself is remembered and the bundle is not read.
@Composable
fun ChargeMethodsRoute.rememberArguments(bundle: Bundle): ChargeMethodsRoute {
    return remember() {
            this
    }
}

fun ChargeMethodsRoute.navigationRoute(): String {
            return "taxi/tap30/wallet/ui/graph/ChargeMethodsRoute/"

            }

fun ChargeMethodsRoute.getNavigator(): RouteProvider {
    return object: RouteProvider {
        /**
         * Captures the extension receiver so the anonymous object's methods can call the route
         * extensions on it.
         */
        val navigator: ChargeMethodsRoute = this@getNavigator

        override fun navigator(): String = navigator.navigator()

        override fun route(): String = navigator.navigationRoute()
    }
}

    fun ChargeMethodsRoute.navigator(): String {
            return "taxi/tap30/wallet/ui/graph/ChargeMethodsRoute/"
        }
