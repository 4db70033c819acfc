/*
 * Logs that the place-details feedback was shown, but only when the view model allows it and the
 * current POI has a uid.
 */
package newpreview

import analytics.FeedbackEvent
import analytics.FeedbackType
import placedetails.PlaceDetailsFeedback

class PlaceDetailsFeedbackJob(private val viewModel: NewPreviewViewModel) {
    suspend fun run() {
        val poiId = viewModel.currentPoi?.poiUid
        if (viewModel.canLogPlaceDetailsFeedbackShowed() && poiId != null) {
            // The event carries only the poi id, wrapped in PlaceDetailsFeedback.
            val feedbackEvent = FeedbackEvent(
                type = FeedbackType.TYPE_PLACE_DETAILS_FEEDBACK_SHOWED,
                placeDetailsFeedback = PlaceDetailsFeedback(
                    poiId = poiId
                )
            )

            viewModel.addLogAction(feedbackEvent)
        }
    }
}
