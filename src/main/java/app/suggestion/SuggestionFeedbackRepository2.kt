/*
 * Sends suggestion feedback by passing it straight to the API; failures from the call propagate to
 * the caller.
 */
package app.suggestion

import taxi.tap30.api.SuggestionFeedback
import taxi.tap30.api.SuggestionFeedbackAPI

class SuggestionFeedbackRepository2(
    val api: SuggestionFeedbackAPI
) : SuggestionFeedbackRepository {
    override suspend fun sendFeedback(feedback: SuggestionFeedback) {
        api.sendSuggestionFeedback(feedback)
    }
}
