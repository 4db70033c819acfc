/*
 * Forwards a yes or no answer to the feedback view model as the response to its current feedback.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.question.RideFeedbackViewModel as FeedbackViewModel

class FeedbackResponseAction(private val viewModel: FeedbackViewModel) : (Boolean) -> Unit {
    override fun invoke(response: Boolean) {
        viewModel.sendCurrentFeedbackResponse(response)
    }
}
