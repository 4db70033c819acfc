package app.riderlist

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import app.rfo.Route2
import app.rfo.SylaVikViewModel
import app.view.util.isNotNull
import compose.extension.state
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import taxi.tap30.passenger.domain.entity.Rider

/**
 * bottomSheet comes from the experimental Accompanist material navigation API, so the opt-in is
 * required.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.riderListDestination(
  sylaVikViewModel: SylaVikViewModel,
  onRiderOptionsClick: (rider: Rider) -> Unit,
  onRiderChanged: (rider: Rider?) -> Unit,
  onAddRiderClick: () -> Unit,
  onDismissClick: () -> Unit
) {
  bottomSheet(route = Route2.RiderListBottomSheet.routName()) {
    val sylaVikState by sylaVikViewModel.state()
    val riderList = sylaVikState.riderList
    // While the rider list is null, the sheet renders no content.
    if (riderList != null) {

      // The selection lambda is remembered per state, so it compares against the current selected
      // rider instead of a stale one.
      RiderListBottomSheet(
        riderList = riderList,
        selectedRiderId = sylaVikState.selectedRider?.id,
        showAddRider = sylaVikState.isAddRiderEnabled,
        onRiderSelected = remember(sylaVikState, onRiderChanged) {
          { holder ->
            // Only report a change when a different rider was picked
            if (holder?.id != sylaVikState.selectedRider?.id) {
              // Deselecting (null holder) is reported only when a rider was selected.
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
