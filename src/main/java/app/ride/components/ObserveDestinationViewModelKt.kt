/*
 * Inside a LaunchOnResume block, collects the destination view model's navigate flow and hands
 * each value to a NavigateCollector bound to the given navigator.
 */
package app.ride.components

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnResume
import inride.InRideDestinationViewModel
import app.navigator.SollafenNavigator

@Composable
internal fun ObserveDestinationViewModel(
    inRideDestinationViewModel: InRideDestinationViewModel,
    sollafenNavigator: SollafenNavigator,
) {

    LaunchOnResume {
        inRideDestinationViewModel.navigateProvider.collect(NavigateCollector(sollafenNavigator))
    }
}
