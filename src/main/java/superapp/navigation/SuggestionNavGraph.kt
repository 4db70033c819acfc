/*
 * Registers the deliver-to-suggestion destination as a bottom sheet that declares one string
 * argument.
 */
package superapp.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.bottomSheet
import superapp.navigation.SuperappRoute.WithBottomNavigationRoute

fun NavGraphBuilder.deliverToSuggestionBottomSheet() {
    bottomSheet(
        route = WithBottomNavigationRoute.DeliverToSuggestionRoute(),
        arguments =
        listOf(navArgument("source") {
            type = NavType.StringType
        }),
        content = DeliverToSuggestionBottomSheetSingletons.bottomSheetLambda
    )
}
