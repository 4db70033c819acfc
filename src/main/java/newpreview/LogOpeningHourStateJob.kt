/*
 * Logs an opening-hours expand or collapse as a place-details action for the current POI id, which
 * may be null.
 */
package newpreview

import placedetails.PlaceDetailsAction
import placedetails.PlaceDetailsActionType

class LogOpeningHourStateJob(
	private val viewModel: NewPreviewViewModel,
	private val isExpanded: Boolean
) {
	suspend fun run() {
		val placeDetailsAction = PlaceDetailsAction(
			poiId = viewModel.currentPoi?.poiUid,
			placeDetailsActionType = if (isExpanded) {
				PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_OPENING_HOUR_EXPAND
			} else {
				PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_OPENING_HOUR_COLLAPSE
			}
		)

		viewModel.addLogPlaceDetailsAction(placeDetailsAction)
	}
}
