/*
 * Turns the current routing destination into a geo deep link, asks the view to open another app
 * with it, and logs the share.
 */
package newpreview

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.shareLocationJob(viewModel: NewPreviewViewModel) {
    val location = viewModel.routingDestinationFlow.value?.latLng
    // With no destination, nothing is opened or logged.
    location?.let {
        val coordinate = "${location.latitude},${location.longitude}"
        val deepLink = "geo:$coordinate?q=$coordinate"
        viewModel.applyAction(NewPreviewViewModel.PreviewAction.OpenOtherApplication(deepLink))
        viewModel.addLogShareClick(deepLink)
    }
}
