/*
 * Registers the in-ride dialog route that shows an incentive promotion pop-up. Its text comes from
 * an incentive view model tied to the main in-ride destination when that entry exists.
 */
package ride.routes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.ride.ui3.InRideDestination
import compose.extension.fullWidthDialog
import compose.extension.state
import dialog.DialogRoutes
import org.koin.androidx.compose.koinViewModel
import incentivepromotion.IncentivePromotionPopUp
import ride.incentive.InRideIncentiveViewModel

fun NavGraphBuilder.incentiveDialog(
    navHostController: NavHostController
) {
    fullWidthDialog(
        route = DialogRoutes.InRideDialog.route,
    ) {
        val route = InRideDestination.MainDestination.navigationName()
        // Scope the view model to the main destination's entry if it is on the back stack,
        // otherwise fall back to the current owner.
        val backStackEntry: ViewModelStoreOwner? = try {
            // Throws IllegalArgumentException when no entry with this route is on the back stack,
            // which is caught below.
            navHostController.getBackStackEntry(route)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
        // Both branches resolve the same view model type through Koin; only the store that owns it
        // differs.
        val inRideIncentiveViewModel = backStackEntry?.let { owner ->
            koinViewModel<InRideIncentiveViewModel>(viewModelStoreOwner = owner)
        } ?: koinViewModel<InRideIncentiveViewModel>()

        val state by inRideIncentiveViewModel.state()

        // With no display text the dialog content is empty.
        state.incentiveDisplayText?.let {
            IncentivePromotionPopUp(
                incentiveDisplayText = it,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
