/*
 * Holds the composable content lambdas for the incentive destinations as singleton values, so the
 * graph builder passes the same instances each time. One draws nothing; the other two each show
 * one dialog.
 */
package incentive.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ridepreview.incentive.SurpriseElementClaimedDialog
import ridepreview.incentive.SurpriseElementMoreInfoDialog

internal object IncentiveComposables {

    // The blank destination renders nothing.
    internal val incentiveLambda1: @Composable() (
        AnimatedContentScope.(NavBackStackEntry) -> Unit
    ) =
        {
        }

    /**
     * Receives the back-stack entry but ignores it, so the dialog is shown without route
     * arguments.
     */
    internal val incentiveLambda2: @Composable() (
        ColumnScope.(NavBackStackEntry) -> Unit
    ) =
        {
            SurpriseElementClaimedDialog()
        }

    internal val incentiveLambda3: @Composable() (
        ColumnScope.(NavBackStackEntry) -> Unit
    ) =
        {
            SurpriseElementMoreInfoDialog()
        }
}
