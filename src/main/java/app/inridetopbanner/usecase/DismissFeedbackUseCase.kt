/*
 * Marks the held feedback as dismissed by writing back a copy with isDismissed set to true.
 */
package app.inridetopbanner.usecase

import app.feedback.FeedbackHolder

class DismissFeedbackUseCase(
    private val feedbackRepository: FeedbackHolder,
) {
    operator fun invoke() {
        // When no feedback is held, null is written back.
        feedbackRepository.setFeedback(
            feedbackRepository.feedback().value?.copy(
                isDismissed = true
            )
        )
    }
}
