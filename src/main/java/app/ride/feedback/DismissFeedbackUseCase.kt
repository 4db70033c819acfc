/*
 * Marks the current feedback as dismissed by writing back a copy with isDismissed set. When no
 * feedback is stored, it writes null.
 */
package app.ride.feedback

import app.feedback.FeedbackStore

class DismissFeedbackUseCase(
    private val feedbackRepository: FeedbackStore
) {

    operator fun invoke() {
        feedbackRepository.setFeedback(
            feedbackRepository
                .feedback()
                .value
                ?.copy(isDismissed = true)
        )
    }
}
