package app.suggestion

import kotlin.Unit

import taxi.tap30.api.SuggestionFeedback

interface SuggestionFeedbackRepository {
    /**
     * Suspends until the feedback is sent and resumes with Unit only.
     */
    suspend fun sendFeedback(feedback: SuggestionFeedback)
}
