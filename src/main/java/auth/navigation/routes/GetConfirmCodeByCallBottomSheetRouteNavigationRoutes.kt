/*
 * Registers a fixed bottom-sheet destination with no arguments through the accompanist Material
 * navigation bottomSheet builder. navigationRoute() and navigator() return the same string because
 * there are no placeholders to fill, and arguments() is empty. bottomSheet() passes the entry and
 * the receiver route itself to content as a RouteStack, inside the sheet's ColumnScope.
 */
package auth.navigation.routes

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
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import app.navigation.route2.GetConfirmCodeByCallBottomSheetRoute

// Wraps this route so it can be handed around as a RouteProvider.
public fun GetConfirmCodeByCallBottomSheetRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {
        private val destination = this@getNavigator
        fun getNavigator(): GetConfirmCodeByCallBottomSheetRoute = destination

        /**
         * Route and navigator are identical strings here, so calling either on the instance gives
         * what Navigation needs to match this sheet.
         */
        override fun route() = destination.navigationRoute()
        override fun navigator() = destination.navigator()
    }
}

public fun GetConfirmCodeByCallBottomSheetRoute.arguments(): List<NamedNavArgument> {
    return listOf()
}


// The route carries no arguments, so the route itself is remembered.
@Composable
public fun GetConfirmCodeByCallBottomSheetRoute.rememberArguments(bundle: Bundle): GetConfirmCodeByCallBottomSheetRoute {
    return remember { this }
}

public fun GetConfirmCodeByCallBottomSheetRoute.navigator(): String {
    return "taxi/tap30/passenger/feature/auth/ui/navigation/GetConfirmCodeByCallBottomSheetRoute/"
}

public fun GetConfirmCodeByCallBottomSheetRoute.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/auth/ui/navigation/GetConfirmCodeByCallBottomSheetRoute/"
}

/**
 * The opt-in is required because the accompanist bottomSheet builder is marked
 * ExperimentalMaterialNavigationApi.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
public fun GetConfirmCodeByCallBottomSheetRoute.bottomSheet(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = listOf(),
    content: @Composable ColumnScope.(RouteStack<GetConfirmCodeByCallBottomSheetRoute>) -> Unit,
) {
    // No transition parameters are passed, so the sheet uses the builder's own show and hide
    // behaviour.
    navGraphBuilder.bottomSheet(
        route = navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
    ) {
        // The Bundle fallback has no effect here because rememberArguments ignores the Bundle; the
        // entry is still wrapped so content gets both it and the route.
        val arguments = rememberArguments(it.arguments ?: bundleOf())
        content(RouteStack(it, arguments))
    }
}
