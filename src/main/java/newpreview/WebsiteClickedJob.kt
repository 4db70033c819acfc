/*
 * Opens the loaded website URI and logs the click. Nothing happens while the website is not Loaded
 * or its data is null.
 */
package newpreview

import kotlinx.coroutines.CoroutineScope
import map.state.Loaded

private suspend fun CoroutineScope.websiteClickedJob(viewModel: NewPreviewViewModel) {
    viewModel.currentState.let { state ->
        val website = state.website
        if (website is Loaded) {
            website.data?.let { uri ->
                viewModel.applyAction(NewPreviewViewModel.Action.OpenUrl(uri))
                viewModel.addLogWebsiteClick(uri)
            }
        }
    }
}
