/*
 * Records a preview tab click for the current place by building a details-action entry and passing
 * it to the view model.
 */
package newpreview

import home.PlaceDetailsActionData
import home.PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_PREVIEW_TAB_CLICK
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.addLogPreviewTabClickJob(
    viewModel: NewPreviewViewModel,
    position: Int,
) {
    val action = PlaceDetailsActionData(
        placeUID = viewModel.getCurrentPoi()?.poiUid,
        placeDetailsActionType = PLACE_DETAILS_ACTION_TYPE_PREVIEW_TAB_CLICK,
        headerName = when (position) {
            // Only positions 0 to 2 get a header name; any other position, such as 3, logs a null
            // header.
            0 -> "GENERAL_INFORMATION"
            1 -> "COMMENTS"
            2 -> "PHOTOS"
            else -> null
        }
    )
    viewModel.addLogPlaceDetailsAction(action)
}
