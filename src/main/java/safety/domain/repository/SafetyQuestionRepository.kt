/*
 * Holds at most one pending safety question in a MutableStateFlow that starts empty, and sends
 * answers to SafetyQuestionApi. updateSafetyQuestion fills the flow, clearSafetyQuestion empties
 * it, and submitAnswer does not change the held question.
 */
package safety.domain.repository

import app.util.orZero
import app.safety.api.SafetyQuestionApi
import app.safety.model.SafetyQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import taxi.tap30.passenger.safety.api.dto.question.SafetyAnswerBodyDto

class SafetyQuestionRepository(
    private val safetyQuestionApi: SafetyQuestionApi,
) {

    private val safetyQuestion = MutableStateFlow<SafetyQuestion?>(null)

    fun clearSafetyQuestion() {
        safetyQuestion.update { null }
    }

    fun getSafetyQuestion(): Flow<SafetyQuestion?> = safetyQuestion

    suspend fun submitAnswer(question: SafetyQuestion, answer: String) {
        safetyQuestionApi.submitAnswer(
            SafetyAnswerBodyDto(
                questionId = question.id,
                rideUId = question.rideId,
                questionKey = question.questionKey,
                answerKey = answer,
            ),
        )
    }

    // A question replaces the current one only if its priority is not lower.
    fun updateSafetyQuestion(safetyQuestion: SafetyQuestion) {
        // When no question is held, orZero supplies the bar. For example, if the held question has
        // priority 2, a new question with priority 1 is dropped, while one with priority 2
        // replaces it.
        if (safetyQuestion.priority >= this.safetyQuestion.value?.priority.orZero()) {
            this.safetyQuestion.update { safetyQuestion }
        }
    }
}
