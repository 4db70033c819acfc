/*
 * Starts a ride to the routing destination. Without an external application it opens a sollafen
 * deep link; otherwise it calls the ride-request use case.
 */
package newpreview

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.tripWithSollafenJob(viewModel: NewPreviewViewModel) {
    val destination = viewModel.routingDestinationFlow.value?.latLng ?: return
    if (!viewModel.isExternalApplicationAvailable()) {
        // The comma between the coordinates is URL-encoded as %2C.
        val deepLink = "sollafen://ride?daddr=${destination.latitude}%2C${destination.longitude}"
        viewModel.applyAction(NewPreviewViewModel.PreviewAction.OpenOtherApplication(deepLink))
        viewModel.addLogTripWithSollafenClick(deepLink)
    } else {
        val result = viewModel.navigateToRideRequestUseCase.execute(destination)
        viewModel.addLogTripWithSollafenClick(
            "${destination.latitude},${destination.longitude}",
        )
        // Only a true result clears the destination and closes the application. The click was
        // already logged in either case.
        if (result) {
            viewModel.setRoutingDestinationUseCase.execute(null)
            viewModel.applyAction(NewPreviewViewModel.PreviewAction.CloseApplication)
        }
    }
}
