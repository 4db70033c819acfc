/*
 * Registers three navigation destinations keyed by AppRoutes: an empty composable screen and two
 * bottom sheets for the surprise element dialogs. Navigating to one of these route strings shows
 * the matching content.
 */
package home.incentive.graph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.bottomSheet
import navigation.GraphProvider
import navigation.AppRoutes
import ridepreview.incentive.SurpriseElementClaimedDialog
import ridepreview.incentive.SurpriseElementMoreInfoDialog

class IncentiveNavGraph : GraphProvider {
    override fun NavGraphBuilder.graph() {
        // The Blank destination renders nothing, so the app can navigate somewhere that shows no
        // UI.
        composable(
            route = AppRoutes.Blank.route,
            content = { },
        )

        bottomSheet(
            route = AppRoutes.SurpriseElementClaimedDialog.route,
            content = {
                SurpriseElementClaimedDialog()
            },
        )

        bottomSheet(
            route = AppRoutes.SurpriseElementMoreInfoDialog.route,
            content = {
                SurpriseElementMoreInfoDialog()
            },
        )
    }
}
