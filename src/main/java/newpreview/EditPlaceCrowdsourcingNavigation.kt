/*
 * Logs the given place-details action and opens the feedback web page to edit the current POI,
 * identified by its poiUid.
 */
package newpreview

import analytics.PlaceDetailsAction
import poi.PlaceEditAction
import kotlinx.coroutines.CoroutineScope

internal class EditPlaceCrowdsourcingNavigation(
    private val viewModel: NewPreviewViewModel,
    private val action: PlaceDetailsAction,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addLogPlaceDetailsType(action)
        // If getCurrentPoi returns null only the log entry is written.
        viewModel.getCurrentPoi()?.let { viewModel.openFeedbackWeb(PlaceEditAction.EditPlace(it.poiUid)) }
    }
}
