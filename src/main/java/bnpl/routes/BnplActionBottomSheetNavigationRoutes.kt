package bnpl.routes

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import app.bnpl.navigation.BnplActionBottomSheetRoute
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider

/** A way to navigate to this [BnplActionBottomSheetRoute] within the compose navigation. */
fun BnplActionBottomSheetRoute.navigator() =
    "taxi/tap30/core/ui/graph/bnpl/BnplActionBottomSheet/"

/**
 * A way to navigate to this [BnplActionBottomSheetRoute] within the compose navigation. It wraps the
 * result in a [RouteProvider].
 */
fun BnplActionBottomSheetRoute.getNavigator() = object : RouteProvider {
    // With no arguments, navigator() and route() return the same fixed path.
    override fun navigator(): String = navigator.navigator()

    // Unlike BnplMainRoute, the template is an instance extension, but every instance yields the
    // same constant string.
    override fun route(): String = navigator.navigationRoute()

    val navigator: BnplActionBottomSheetRoute = this@getNavigator
}

/**
 * A way to declare the route template for this [BnplActionBottomSheetRoute] within the compose
 * navigation.
 */
fun BnplActionBottomSheetRoute.navigationRoute() =
    "taxi/tap30/core/ui/graph/" + "bnpl/BnplActionBottomSheet/"

/**
 * A compose helper to acquire an instance of this route's arguments. It makes it easy to retrieve
 * and remember this route's arguments on the spot. The return value is [remember]ed.
 */
@Composable
fun BnplActionBottomSheetRoute.rememberArguments(
    @Suppress("UNUSED_PARAMETER") navBackStackEntryArguments: Bundle,
): BnplActionBottomSheetRoute {
    // The bundle is ignored; remember keeps the first receiver across recompositions, even if
    // another instance calls this later.
    val screenArguments = remember { this }
    return screenArguments
}

/**
 * A function to fill in a route definition and add it to the navigation graph as a destination.
 */
fun BnplActionBottomSheetRoute.dialog(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable ((RouteStack<BnplActionBottomSheetRoute>) -> Unit),
) {
    // Registers a dialog destination; its route must equal the navigator() path, or navigating
    // there finds no destination.
    navGraphBuilder.dialog(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        dialogProperties = dialogProperties,
    ) { navBackStackEntry ->
        val arguments =
            rememberArguments(navBackStackEntry.arguments ?: bundleOf())
        content(RouteStack(navBackStackEntry, arguments))
    }
}

/** Provides the [NamedNavArgument]s of the [BnplActionBottomSheetRoute]; it has none. */
fun BnplActionBottomSheetRoute.arguments(): List<NamedNavArgument> = emptyList()
