/*
 * Passes each suggestion feedback straight through to the repository's suspend send call.
 */
package app.nearby2

import app.suggestion.SuggestionFeedbackRepository
import taxi.tap30.api.SuggestionFeedback

class FeedbackSender(private val feedbackRepository: SuggestionFeedbackRepository) {
    suspend fun send(feedback: SuggestionFeedback) {
        feedbackRepository.sendFeedback(feedback)
    }
}
