package finding.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import routes.FindingCancelDialogRoute

/**
 * Define [FindingCancelDialogRoute]'s dialog.
 *
 * @param navGraphBuilder the navigation graph builder for which this dialog will be defined.
 * @param deepLinks Deep links that are registered with the destination.
 * @param dialogProperties Platform specific properties for the underlying popup wrapping the content layout.
 * @param content [FindingCancelDialogRoute]'s content.
 */
public fun FindingCancelDialogRoute.Companion.dialog(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable (RouteStack<FindingCancelDialogRoute>) -> Unit,
): Unit {
    navGraphBuilder.dialog(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        dialogProperties = dialogProperties,
    ) { navBackStackEntry ->
        val arguments = navBackStackEntry.arguments ?: bundleOf()
        // A null arguments bundle becomes an empty one, so fromBundle falls back to an empty
        // cancellationInfo instead of failing.
        val routeArguments = rememberArguments(arguments)
        content(RouteStack(navBackStackEntry, routeArguments))
    }
}

/**
 * The destination for [FindingCancelDialogRoute].
 *
 * See [FindingCancelDialogRoute] for details.
 *
 * @return [RouteProvider] for the destination.
 */
public fun FindingCancelDialogRoute.getNavigator(): RouteProvider =
    object : RouteProvider {
        // Captures the receiver so the overrides below reach the route instance rather than the
        // anonymous object's own this.
        val navigator: FindingCancelDialogRoute = this@getNavigator

        override fun navigator(): String = navigator.navigator()

        // Returns the pattern with its placeholder, while navigator() returns the same path with
        // the actual value filled in.
        override fun route(): String = FindingCancelDialogRoute.navigationRoute()
    }

/**
 * The route pattern of [FindingCancelDialogRoute].
 */
public fun FindingCancelDialogRoute.Companion.navigationRoute(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/finding/FindingCancelDialogRoute/?cancellationInfo={cancellationInfo}"

/**
 * The route to navigate to this [FindingCancelDialogRoute].
 */
public fun FindingCancelDialogRoute.navigator(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/finding/FindingCancelDialogRoute/?cancellationInfo=$cancellationInfo"

/**
 * The arguments for [FindingCancelDialogRoute].
 *
 * See [FindingCancelDialogRoute] for details.
 *
 * @return [NamedNavArgument]s for the destination.
 */
public fun FindingCancelDialogRoute.Companion.arguments(): List<NamedNavArgument> =
    listOf(
        navArgument("cancellationInfo") {
            type = NavType.StringType
            // Required: the {cancellationInfo} placeholder in the route pattern must be filled
            // when navigating here.
            nullable = false
        },
    )

/**
 * Extracts parameters from [Bundle] for [FindingCancelDialogRoute].
 *
 * See [FindingCancelDialogRoute] for details.
 *
 * @param bundle [Bundle] [androidx.navigation.NavBackStackEntry] arguments.
 * @return parameters for [FindingCancelDialogRoute]
 */
public fun fromBundle(bundle: Bundle): FindingCancelDialogRoute {
    // A missing key yields an empty string rather than null, so the route is always built.
    val cancellationInfo = bundle.getString("cancellationInfo", "")
    return FindingCancelDialogRoute(
        cancellationInfo = cancellationInfo
    )
}

/**
 * Extracts parameters from [Bundle] for [FindingCancelDialogRoute].
 *
 * See [FindingCancelDialogRoute] for details.
 *
 * @param bundle [Bundle] arguments for [FindingCancelDialogRoute].
 * @return parameters for [FindingCancelDialogRoute]
 */
@Composable
public fun FindingCancelDialogRoute.Companion.rememberArguments(bundle: Bundle):
        FindingCancelDialogRoute {
    // Remember has no keys, so the route is parsed once for this entry and later bundle changes
    // are not reread.
    return remember {
        fromBundle(bundle)
    }
}
