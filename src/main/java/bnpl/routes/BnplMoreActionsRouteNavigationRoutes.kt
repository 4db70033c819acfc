package bnpl.routes

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import app.bnpl.navigation.BnplMoreActionsRoute
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider

/** A way to navigate to this [BnplMoreActionsRoute] within the compose navigation. */
fun BnplMoreActionsRoute.navigator() =
    "taxi/tap30/core/ui/graph/bnpl/BnplMoreActionsRoute/"

/**
 * A way to navigate to this [BnplMoreActionsRoute] within the compose navigation. It wraps the
 * result in a [RouteProvider].
 */
fun BnplMoreActionsRoute.getNavigator() = object : RouteProvider {
    // With no arguments, navigator() and route() return the same fixed path.
    override fun navigator(): String = navigator.navigator()

    // Any instance yields the same constant template.
    override fun route(): String = navigator.navigationRoute()

    val navigator: BnplMoreActionsRoute = this@getNavigator
}

/**
 * A way to declare the route template for this [BnplMoreActionsRoute] within the compose navigation.
 */
fun BnplMoreActionsRoute.navigationRoute() =
    "taxi/tap30/core/ui/graph/" + "bnpl/BnplMoreActionsRoute/"

/**
 * A compose helper to acquire an instance of this route's arguments. It makes it easy to retrieve
 * and remember this route's arguments on the spot. The return value is [remember]ed.
 */
@Composable
fun BnplMoreActionsRoute.rememberArguments(
    @Suppress("UNUSED_PARAMETER") navBackStackEntryArguments: Bundle,
): BnplMoreActionsRoute {
    // The bundle is ignored; remember keeps the first receiver across recompositions.
    val screenArguments = remember { this }
    return screenArguments
}

/**
 * A function to fill in a route definition and add it to the navigation graph as a destination.
 */
@OptIn(
    ExperimentalMaterialNavigationApi::class,
)
/**
 * The opt-in is needed because accompanist's bottomSheet is marked experimental. The nav
 * controller must have accompanist's BottomSheetNavigator for this destination to be added.
 */
fun BnplMoreActionsRoute.bottomSheet(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (ColumnScope.(RouteStack<BnplMoreActionsRoute>) -> Unit),
) {
    navGraphBuilder.bottomSheet(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
    ) { navBackStackEntry ->
        val arguments =
            rememberArguments(navBackStackEntry.arguments ?: bundleOf())
        // content runs in the ColumnScope the sheet provides, and it gets the back stack entry
        // together with the route.
        content(RouteStack(navBackStackEntry, arguments))
    }
}

/** Provides the [NamedNavArgument]s of the [BnplMoreActionsRoute]; it has none. */
fun BnplMoreActionsRoute.arguments(): List<NamedNavArgument> = emptyList()
