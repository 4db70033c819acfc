package app.ride.components

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnResume
import gallaro.GallaRoDestinationViewModel
import app.navigator.SollafenNavigator

@Composable
internal fun ObserveDestinationViewModel(
    gallaRoDestinationViewModel: GallaRoDestinationViewModel,
    sollafenNavigator: SollafenNavigator,
) {

    // Collection runs inside LaunchOnResume; each run wraps the same navigator in a new
    // NavigateCollector.
    LaunchOnResume {
        gallaRoDestinationViewModel.navigateProvider.collect(NavigateCollector(sollafenNavigator))
    }
}
