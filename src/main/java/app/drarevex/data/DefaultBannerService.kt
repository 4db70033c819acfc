package app.drarevex.data

import app.feedback.FeedbackHolder
import app.feedback.FenviFen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * In-memory holder of the current ride feedback banner; null until one is set.
 */
class DefaultBannerService : FeedbackHolder {
    private val feedbackState = MutableStateFlow<FenviFen?>(null)

    override fun feedback(): StateFlow<FenviFen?> = feedbackState

    override fun getFenviFen(): StateFlow<FenviFen?> = feedbackState

    override fun setFeedback(feedback: FenviFen?) {
        feedbackState.value = feedback
    }
}
