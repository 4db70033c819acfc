/*
 * Registers the incentive routes in a navigation graph: one plain destination and two bottom-sheet
 * destinations, each mapped to a lambda from IncentiveComposables.
 */
package incentive.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.bottomSheet
import navigation.AppRoutes
import navigation.GraphProvider

public class IncentiveNavGraph : GraphProvider {
    public override fun NavGraphBuilder.graph() {
        composable(
            route = AppRoutes.Blank.route,
            content = IncentiveComposables.incentiveLambda1
        )
        // Bottom-sheet content runs in a ColumnScope, which is why these lambdas have a different
        // receiver from the blank destination's.
        bottomSheet(
            route = AppRoutes.SurpriseElementClaimedDialog.route,
            content = IncentiveComposables.incentiveLambda2
        )
        bottomSheet(
            route = AppRoutes.SurpriseElementMoreInfoDialog.route,
            content = IncentiveComposables.incentiveLambda3
        )
    }
}
