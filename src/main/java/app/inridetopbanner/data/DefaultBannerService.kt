package app.inridetopbanner.data

import app.feedback.FeedbackHolder
import app.feedback.Feedback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * In-memory holder of the current ride feedback banner; null until one is set.
 */
class DefaultBannerService : FeedbackHolder {
    private val feedbackState = MutableStateFlow<Feedback?>(null)

    override fun feedback(): StateFlow<Feedback?> = feedbackState

    override fun getFeedback(): StateFlow<Feedback?> = feedbackState

    override fun setFeedback(feedback: Feedback?) {
        feedbackState.value = feedback
    }
}
