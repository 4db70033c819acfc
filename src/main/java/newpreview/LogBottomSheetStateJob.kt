/*
 * Logs an expand or collapse of the preview bottom sheet as a place-details action tied to the
 * current POI id, which may be null.
 */
package newpreview

import placedetails.PlaceDetailsAction
import placedetails.PlaceDetailsActionType

class LogBottomSheetStateJob(
	private val viewModel: NewPreviewViewModel,
	private val isCollapsed: Boolean
) {
	suspend fun run() {
		val placeDetailsAction = PlaceDetailsAction(
			poiId = viewModel.currentPoi?.poiUid,
			placeDetailsActionType = if (isCollapsed) {
				PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_PREVIEW_COLLAPSE
			} else {
				PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_PREVIEW_EXPAND
			}
		)

		viewModel.addLogPlaceDetailsAction(placeDetailsAction)
	}
}
