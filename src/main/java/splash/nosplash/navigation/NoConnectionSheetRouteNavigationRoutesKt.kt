/*
 * Registers NoConnectionSheetRoute as a dialog destination in a Compose navigation graph and
 * supplies the strings and providers that other code uses to reach it. The route declares no
 * arguments, so the back-stack bundle is never read. dialog() builds the destination from
 * navigationRoute() and arguments(), then hands the content a RouteStack that pairs the back-stack
 * entry with the remembered route. getNavigator() exposes the same route through RouteProvider.
 */
package splash.nosplash.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import splash.navigation.NoConnectionSheetRoute

public fun NoConnectionSheetRoute.arguments(): List<NamedNavArgument> = emptyList()

public fun NoConnectionSheetRoute.dialog(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable RouteStack<NoConnectionSheetRoute>.() -> Unit
) {
    navGraphBuilder.dialog(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        dialogProperties = dialogProperties,
    ) {
        // A missing argument bundle falls back to an empty one, though rememberArguments ignores
        // the bundle either way.
        val routeArguments = rememberArguments(it.arguments ?: bundleOf())
        // The content lambda runs with this RouteStack as its receiver.
        RouteStack(it, routeArguments).content()
    }
}

/**
 * The returned provider holds the receiver route and delegates both methods to the extension
 * functions below.
 */
public fun NoConnectionSheetRoute.getNavigator(): RouteProvider {
    val route = this
    return object : RouteProvider {
        val navigator: NoConnectionSheetRoute = route

        override fun navigator(): String = navigator.navigator()

        override fun route(): String = navigator.navigationRoute()
    }
}

/**
 * This returns the same string as navigator(), so a RouteProvider's route() and navigator() are
 * equal.
 */
public fun NoConnectionSheetRoute.navigationRoute(): String =
    "taxi/tap30/passenger/feature/splash/nosplash/navigation/NoConnectionSheetRoute/"

public fun NoConnectionSheetRoute.navigator(): String =
    "taxi/tap30/passenger/feature/splash/nosplash/navigation/NoConnectionSheetRoute/"

// The route carries no arguments, so the route instance itself is remembered as-is.
@Composable
public fun NoConnectionSheetRoute.rememberArguments(bundle: Bundle): NoConnectionSheetRoute =
    remember { this }
