package ridepreview.sylavik

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import compose.extension.state
import navigation.navigateAsSingleTop
import app.rfo.SylaVikViewModel
import app.rfo.SylaVikViewModel.SylaVikDestination
import app.rfo.Route2
import ui.snackbar.localToast as LocalToast

@Composable
fun SylaVikNavigationHandler(
    navController: NavHostController,
    sylaVikViewModel: SylaVikViewModel,
) {
    val uiState = sylaVikViewModel.state().value
    val toast = LocalToast.current

    // Error Handling
    LaunchedEffect(uiState.riderListFetchingErrorMessage) {
        val error = uiState.riderListFetchingErrorMessage ?: return@LaunchedEffect
        toast.value.error(error)
        // Consuming the message lets an identical error be shown again later; the null that
        // follows restarts this effect, which returns early.
        sylaVikViewModel.onErrorConsumed()
    }

    // When an initial navigation destination gets emitted, we want to navigate to it
    LaunchedEffect(uiState.initialNavigationDestination) {
        val destination = uiState.initialNavigationDestination ?: return@LaunchedEffect

        val destinationRoute =
            when (destination) {
                SylaVikDestination.RiderList -> Route2.RiderListBottomSheet

                SylaVikDestination.RfoIntroduction -> Route2.IntroductionDialog
            }

        navController.navigateAsSingleTop(destinationRoute.routName())
        // Clearing the destination resets this effect's key to null, so a later emission of the
        // same destination relaunches the effect and navigates again.
        sylaVikViewModel.onNavigationDestinationConsumed()
    }
}
