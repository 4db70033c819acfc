/*
 * Copies the POI coordinates as text, but only once the location state is loaded.
 */
package newpreview

import map.state.Loaded

class CopyLocationJob(private val viewModel: NewPreviewViewModel) {
    suspend fun run() {
        val currentState = viewModel.currentState

        currentState.location.takeIf { it is Loaded } ?: return
        // The copied text comes from the POI flow's latLng, not from the location state, so
        // latitude 52.5 and longitude 13.4 give "52.5, 13.4".
        viewModel.getPoiFlow().value?.latLng?.let { latLng ->
            val locationString = "${latLng.latitude}, ${latLng.longitude}"
            viewModel.applyAction(NewPreviewViewModel.Action.CopyToClipboard(locationString))
            viewModel.applyAction(NewPreviewViewModel.Action.Copied)
            viewModel.addLogCopyLocation(locationString)
        }
    }
}
