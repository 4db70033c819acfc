package ridepreview.rideforothers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import compose.extension.state
import navigation.navigateAsSingleTop
import app.rfo.RideForOthersViewModel
import app.rfo.RideForOthersViewModel.RideForOthersDestination
import app.rfo.Route2
import ui.snackbar.localToast as LocalToast

@Composable
fun RideForOthersNavigationHandler(
    navController: NavHostController,
    rideForOthersViewModel: RideForOthersViewModel,
) {
    val uiState = rideForOthersViewModel.state().value
    val toast = LocalToast.current

    // Error Handling
    LaunchedEffect(uiState.riderListFetchingErrorMessage) {
        val error = uiState.riderListFetchingErrorMessage ?: return@LaunchedEffect
        toast.value.error(error)
        // Consuming the message lets an identical error be shown again later; the null that
        // follows restarts this effect, which returns early.
        rideForOthersViewModel.onErrorConsumed()
    }

    // When an initial navigation destination gets emitted, we want to navigate to it
    LaunchedEffect(uiState.initialNavigationDestination) {
        val destination = uiState.initialNavigationDestination ?: return@LaunchedEffect

        val destinationRoute =
            when (destination) {
                RideForOthersDestination.RiderList -> Route2.RiderListBottomSheet

                RideForOthersDestination.RfoIntroduction -> Route2.IntroductionDialog
            }

        navController.navigateAsSingleTop(destinationRoute.routName())
        // Clearing the destination resets this effect's key to null, so a later emission of the
        // same destination relaunches the effect and navigates again.
        rideForOthersViewModel.onNavigationDestinationConsumed()
    }
}
