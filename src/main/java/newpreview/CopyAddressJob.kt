/*
 * When the complete address is loaded, copies it to the clipboard, signals Copied, then logs it;
 * otherwise nothing happens.
 */
package newpreview

import map.state.Loaded

class CopyAddressJob(private val viewModel: NewPreviewViewModel) {
    suspend fun run() {
        val completeAddress = viewModel.currentState.completeAddress
        if (completeAddress is Loaded) {
            val completeAddressData = completeAddress.data
            // The clipboard action is issued before the Copied signal.
            viewModel.applyAction(NewPreviewViewModel.Action.CopyToClipboard(completeAddressData))
            viewModel.applyAction(NewPreviewViewModel.Action.Copied)
            viewModel.addLogCopyAddress(completeAddressData)
        }
    }
}
