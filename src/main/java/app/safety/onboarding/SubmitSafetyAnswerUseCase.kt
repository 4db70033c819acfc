/*
 * Clears the stored safety question and submits the answer for it.
 */
package app.safety.onboarding

import app.safety.model.SafetyQuestion
import safety.domain.repository.SafetyQuestionRepository

class SubmitSafetyAnswerUseCase(
        private val safetyQuestionRepository: SafetyQuestionRepository,
) {
    suspend fun execute(safetyQuestion: SafetyQuestion?, answer: String) {
        safetyQuestionRepository.clearSafetyQuestion()
        // A null question sends nothing but is still cleared.
        safetyQuestion?.let { safetyQuestionRepository.submitAnswer(it, answer) }
    }
}
