/*
 * Adds the RideSafetyChatUnreadMessagePopupRoute destination to a navigation graph as a bottom
 * sheet, using the accompanist material navigation builder instead of a composable screen.
 * Registration uses navigationRoute() and the empty arguments(). When the sheet is shown, its
 * content runs in a ColumnScope with an ArgumentHolder of the entry and the remembered receiver.
 * getNavigator() wraps the same strings in NavigatorRoute.
 */
package feature.ride.routes

import navigation.NavigatorRoute
import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.bottomSheet
import argument.ArgumentHolder
import ride.RideSafetyChatUnreadMessagePopupRoute

/**
 * This function takes no transition parameters, because the sheet's enter and exit animation comes
 * from the bottom sheet machinery rather than from this call.
 */
public fun RideSafetyChatUnreadMessagePopupRoute.bottomSheet(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    content:@Composable ColumnScope.(args: ArgumentHolder<RideSafetyChatUnreadMessagePopupRoute>) -> Unit,
){
    navGraphBuilder.bottomSheet(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
    ){ navBackStackEntry ->
        val arguments = rememberArguments(navBackStackEntry.arguments?: bundleOf())
        // The empty-bundle fallback only satisfies the parameter type; the receiver is what
        // reaches content.
        content(ArgumentHolder(navBackStackEntry,arguments))
    }
}

/**
 * navigator() returns the same literal as navigationRoute(), so editing one without the other
 * breaks the match between the two.
 */
public fun RideSafetyChatUnreadMessagePopupRoute.navigator(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideSafetyChatUnreadMessagePopupRoute/"
}

public fun RideSafetyChatUnreadMessagePopupRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideSafetyChatUnreadMessagePopupRoute/"
}

public fun RideSafetyChatUnreadMessagePopupRoute.getNavigator():
    NavigatorRoute {
    return object : NavigatorRoute {
        /**
         * The receiver is stored here so that the overrides call the extension functions rather
         * than recursing into themselves.
         */
        val navigator: RideSafetyChatUnreadMessagePopupRoute = this@getNavigator

        override fun route(): String = navigator.navigationRoute()

        override fun navigator(): String = navigator.navigator()
    }
}

// The route carries no arguments, so the receiver itself is remembered.
@Composable
public fun RideSafetyChatUnreadMessagePopupRoute.rememberArguments(bundle: Bundle):
    RideSafetyChatUnreadMessagePopupRoute = remember {
    this
}

/**
 * With no declared arguments, the sheet is opened purely by its fixed route string.
 */
public fun RideSafetyChatUnreadMessagePopupRoute.arguments(): List<NamedNavArgument> {
    return emptyList()
}
