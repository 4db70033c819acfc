/*
 * Registers AutoShareAddNumberRoute as a bottom-sheet destination with two required string
 * arguments, name and phoneNumber. navigationRoute gives the placeholder pattern the graph
 * registers, and navigator() builds a concrete path that matches it. bottomSheet registers that
 * pattern with arguments(), then rebuilds the route from the entry's bundle through
 * rememberArguments before calling content.
 */
package app.safety.navigation

import android.net.Uri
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
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import app.safety.nav.AutoShareAddNumberRoute
import com.google.accompanist.navigation.material.bottomSheet

/**
 * These names must match the braces in navigationRoute and the keys read in rememberArguments.
 */
inline fun AutoShareAddNumberRoute.AutoShareAddNumberRouteCompanion.arguments(): List<NamedNavArgument> {
    return listOf(
        navArgument(name = "name") {
            type = NavType.StringType
            nullable = false
        },
        navArgument(name = "phoneNumber") {
            type = NavType.StringType
            nullable = false
        },
    )
}

/**
 * Captures this instance, so navigator() returns its encoded path while route() returns the shared
 * pattern.
 */
val AutoShareAddNumberRoute.navigator: RouteProvider
    get() {
        val args = this
        return object : RouteProvider {
            fun getNavigator(): AutoShareAddNumberRoute = args

            override fun navigator(): String = args.navigator()

            override fun route(): String = AutoShareAddNumberRoute.navigationRoute()
        }
    }

inline fun AutoShareAddNumberRoute.AutoShareAddNumberRouteCompanion.navigationRoute(): String {
    // The navigation library fills each braced placeholder from the matching query value of a
    // concrete path.
    return "taxi/tap30/core/ui/graph/safety/AutoShareAddNumberRoute/?name={name}&phoneNumber={phoneNumber}"
}

/**
 * Values are percent-encoded; name "A" and phoneNumber "1" give
 * ".../AutoShareAddNumberRoute/?name=A&phoneNumber=1".
 */
fun AutoShareAddNumberRoute.navigator(): String {
    return "taxi/tap30/core/ui/graph/safety/AutoShareAddNumberRoute/?name=${Uri.encode(name)}&phoneNumber=${Uri.encode(phoneNumber)}"
}

@Composable
inline fun AutoShareAddNumberRoute.AutoShareAddNumberRouteCompanion.rememberArguments(
    bundle: Bundle,
): AutoShareAddNumberRoute {
    // With no keys, the route is parsed once for this entry and kept across recompositions; a
    // missing key yields "".
    return remember {
        val name: String = bundle.getString("name", "")
        val phoneNumber: String = bundle.getString("phoneNumber", "")
        AutoShareAddNumberRoute(
            name = name,
            phoneNumber = phoneNumber,
        )
    }
}

inline fun AutoShareAddNumberRoute.AutoShareAddNumberRouteCompanion.bottomSheet(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    crossinline content: @Composable ColumnScope.(RouteStack<AutoShareAddNumberRoute>) -> Unit,
) {
    navGraphBuilder.bottomSheet(
        navigationRoute(),
        arguments(),
        deepLinks,
    ) { navBackStackEntry ->

        val arguments: AutoShareAddNumberRoute = rememberArguments(navBackStackEntry.arguments ?: bundleOf())

        this@bottomSheet.content(
            RouteStack(navBackStackEntry, arguments),
        )

    }
}
