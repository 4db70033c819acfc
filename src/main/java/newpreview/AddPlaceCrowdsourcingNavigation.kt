/*
 * Logs the add-location click, then opens the feedback web page to add a place at the current
 * POI's coordinates.
 */
package newpreview

import analytics.PlaceDetailsAction
import poi.PlaceEditAction
import kotlinx.coroutines.CoroutineScope

internal class AddPlaceCrowdsourcingNavigation(
    private val viewModel: NewPreviewViewModel,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addLogPlaceDetailsType(PlaceDetailsAction.PLACE_DETAILS_ACTION_TYPE_ADD_LOCATION_AT_THIS_POINT_CLICK)
        val latLng = viewModel.poiFlow.value?.latLng
        // With no POI location the click is still logged but no page opens.
        if (latLng != null) {
            viewModel.openFeedbackWeb(PlaceEditAction.AddPlace(latLng))
        }
    }
}
