/*
 * Registers a bottom-sheet navigation destination that shows rider options for the rider id
 * carried in the route. The riderId string argument is read from the back-stack entry and looked
 * up in RideForOthersViewModel. The resulting Rider is passed to the sheet, and the delete
 * callback is bound to that rider so the caller learns which rider to remove.
 */
package ridepreview.rideroptions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import app.rfo.Route2 as Route
import app.rfo.RideForOthersViewModel
import taxi.tap30.passenger.domain.entity.Rider

/**
 * A thin wrapper that passes the callbacks through unchanged and keeps the sheet's default
 * modifier.
 */
@Composable
fun RiderOptionsDestination(
    rider: Rider,
    onDeleteClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    RiderOptionsBottomSheet(
        rider = rider,
        onDeleteClick = onDeleteClick,
        onDismissClick = onDismissClick
    )
}

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.riderOptionsDestination(
    rideForOthersViewModel: RideForOthersViewModel,
    onDeleteClick: (Rider) -> Unit,
    onDismissClick: () -> Unit,
) = bottomSheet(
    route = Route.RiderOptionsBottomSheet.routName(),
    arguments = listOf(navArgument("riderId") { type = NavType.StringType }),
) { backStackEntry ->
    val riderId = Route.RiderOptionsBottomSheet.getRiderId(backStackEntry.arguments) ?: return@bottomSheet
    // Keyed on riderId, so the lookup runs once per id and not on every recomposition. A missing
    // argument or a null lookup returns early, and the sheet then draws nothing.
    val rider = remember(riderId) {
        rideForOthersViewModel.getRiderById(riderId)
    } ?: return@bottomSheet

    // The delete lambda captures the rider that was resolved above.
    RiderOptionsDestination(
        rider = rider,
        onDeleteClick = { onDeleteClick(rider) },
        onDismissClick = onDismissClick
    )
}
