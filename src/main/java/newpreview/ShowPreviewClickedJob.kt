/*
 * Hands a show-preview click entirely to getRouteIfOriginExist on the view model.
 */
package newpreview

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.showPreviewClickedJob(viewModel: NewPreviewViewModel) {
    viewModel.getRouteIfOriginExist()
}
