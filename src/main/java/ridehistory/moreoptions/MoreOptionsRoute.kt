/*
 * Registers a bottom-sheet destination that shows the ride-history more-options sheet for a ride
 * chosen on the previous screen. The ride data comes from the previous back stack entry's saved
 * state under the key "more_options_data". That screen must store it there before navigating here.
 * Dismissing pops this sheet, and adding a shortcut opens the add-shortcut route as a single-top
 * destination. The ride-request callback is passed straight through from the graph builder.
 */
package ridehistory.moreoptions

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.navigation.material.bottomSheet
import app.ride.ui2.RideHistoryMoreOptionsUiModel
import app.ride.ui2.RideLocationDetailsUiModel
import app.ride.ui2.toRideLocationDetailsUiModel
import app.theme2.LocalNavigation
import navigation.navigateAsSingleTop
import ride.history.RideHistoryRoute
import ridehistory.ui.ridedetails.HandleShortcutCreation

public fun NavGraphBuilder.moreOptionsRoute(onRequestRideClick: (RideLocationDetailsUiModel) -> Unit) {
  bottomSheet(route = RideHistoryRoute.MoreOptionsRoute.route(), content = trailing@ { _ ->
      val navController: NavHostController = LocalNavigation.current
      // If there is no previous entry, or the key is absent, the lambda returns early and the
      // sheet renders nothing.
      val moreOptionsData: RideHistoryMoreOptionsUiModel = navController.previousBackStackEntry?.savedStateHandle?.get<RideHistoryMoreOptionsUiModel>(key = "more_options_data") ?: return@trailing
      // The saved state is read through currentBackStackEntryAsState, so this read is repeated
      // when the current entry changes.
      HandleShortcutCreation(
        getSavedStateHandle = { navController.currentBackStackEntryAsState().value?.savedStateHandle },
        locationDetails = moreOptionsData.toRideLocationDetailsUiModel()
      )
      RideHistoryMoreOptionsBottomSheet(
        moreOptionsData = moreOptionsData,
        onDismissClick = { navController.popBackStack() },
        onRequestRideClick = onRequestRideClick,
        onAddShortcutClick = { navController.navigateAsSingleTop(RideHistoryRoute.AddShortcutRoute.route()) }
      )
    })
}
