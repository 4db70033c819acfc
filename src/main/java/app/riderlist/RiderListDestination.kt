/*
 * Registers the rider list bottom sheet as a navigation destination. Each time the sheet composes,
 * it reads the `RideForOthersViewModel` state and shows `RiderListBottomSheet` only once that
 * state holds a rider list. Options, add and dismiss clicks go straight to the caller's callbacks,
 * while selections reach `onRiderChanged` only when they differ from the current rider.
 */
package app.riderlist

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import app.rfo.Route2
import app.rfo.RideForOthersViewModel
import app.view.util.isNotNull
import compose.extension.state
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import taxi.tap30.passenger.domain.entity.Rider

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.riderListDestination(
  rideForOthersViewModel: RideForOthersViewModel,
  onRiderOptionsClick: (rider: Rider) -> Unit,
  onRiderChanged: (rider: Rider?) -> Unit,
  onAddRiderClick: () -> Unit,
  onDismissClick: () -> Unit
) {
  // The sheet opens when navigation targets this route string.
  bottomSheet(route = Route2.RiderListBottomSheet.routName()) {
    val rideForOthersState by rideForOthersViewModel.state()
    val riderList = rideForOthersState.riderList
    // While the list is null the destination draws nothing.
    if (riderList != null) {

      // Keying `remember` on the state rebuilds the handler when the selected rider changes; a
      // stale one would compare against an old selection.
      RiderListBottomSheet(
        riderList = riderList,
        selectedRiderId = rideForOthersState.selectedRider?.id,
        showAddRider = rideForOthersState.isAddRiderEnabled,
        onRiderSelected = remember(rideForOthersState, onRiderChanged) {
          { holder ->
            // Only report a change when a different rider was picked
            if (holder?.id != rideForOthersState.selectedRider?.id) {
              // With rider "1" selected, tapping "1" does nothing, tapping "2" reports it, and a
              // null pick is reported only if a rider was selected.
              onRiderChanged(holder)
            }
          }
        },
        onRiderOptionsClick = onRiderOptionsClick,
        onAddRiderClick = onAddRiderClick,
        onDismissClick = onDismissClick
      )
    }
  }
}
