package routes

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
import safety.confirmation.ui.SafetyChatNotAvailableRoute

//region SafetyChatNotAvailableRoute

public fun SafetyChatNotAvailableRoute.arguments(): List<NamedNavArgument> = emptyList()

/**
 * @receiver holds the navigation graph information [SafetyChatNotAvailableRoute]
 * @param navGraphBuilder: [NavGraphBuilder], @param deepLinks: [NavDeepLink]
 * @param content : @Composable [RouteStack]
 *
 */
public fun SafetyChatNotAvailableRoute.dialog(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable (RouteStack<SafetyChatNotAvailableRoute>) -> Unit,
) {
    // Shown as a dialog destination, which takes no transitions. The entry's arguments may be
    // null, so an empty bundle stands in and rememberArguments always gets a Bundle, which it
    // ignores.
    navGraphBuilder.dialog(
        navigationRoute(),
        arguments(),
        deepLinks,
        dialogProperties
    ) { navBackStackEntry ->
        content(
            RouteStack(
                navBackStackEntry,
                rememberArguments(navBackStackEntry.arguments ?: bundleOf())
            )
        )
    }
}

/**
 * Wraps this route in a [RouteProvider] that exposes its navigator path and navigation route.
 */
public fun SafetyChatNotAvailableRoute.getNavigator(): RouteProvider {

    return object : RouteProvider {
        /**
         * Held as a property so the overrides call the route's extension functions. An unqualified
         * navigator() here would call the override itself and recurse.
         */
        val navigator: SafetyChatNotAvailableRoute = this@getNavigator

        override fun navigator(): String = navigator.navigator()

        override fun route(): String = navigator.navigationRoute()
    }
}

/**
 * SafetyChatNotAvailableRoute Navigator, will provide navigation path
 */
public fun SafetyChatNotAvailableRoute.navigator(): String =
    "taxi/tap30/passenger/safety/ui/safetyconfirmation/SafetyChatNotAvailableRoute/"

/**
 * Route under which [SafetyChatNotAvailableRoute] is registered in the navigation graph.
 */
public fun SafetyChatNotAvailableRoute.navigationRoute(): String =
    "taxi/tap30/passenger/safety/ui/safetyconfirmation/SafetyChatNotAvailableRoute/"


/**
 * Remembers this route instance across recompositions; the bundle is not read.
 */
@Composable
public fun SafetyChatNotAvailableRoute.rememberArguments(bundle: Bundle): SafetyChatNotAvailableRoute =
    remember {
        // This remember has no keys, so the first instance seen in this entry's composition is
        // returned on every recomposition.
        this
    }

//endregion
