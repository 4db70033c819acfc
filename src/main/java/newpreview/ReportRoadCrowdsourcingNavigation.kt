/*
 * Logs the report-road click and opens the feedback web page to report a road edit at the current
 * POI's coordinates.
 */
package newpreview

import analytics.PlaceDetailsAction
import poi.PlaceEditAction
import kotlinx.coroutines.CoroutineScope

internal class ReportRoadCrowdsourcingNavigation(
    private val viewModel: NewPreviewViewModel,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addLogPlaceDetailsType(PlaceDetailsAction.PLACE_DETAILS_ACTION_TYPE_REPORT_EDIT_ROAD_CLICK)
        val latLng = viewModel.poiFlow.value?.latLng
        // Logging runs first, so a click without a POI location is recorded even though nothing
        // opens.
        if (latLng != null) {
            viewModel.openFeedbackWeb(PlaceEditAction.ReportEditRoad(latLng))
        }
    }
}
