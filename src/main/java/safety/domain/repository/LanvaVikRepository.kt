package safety.domain.repository

import app.util.orZero
import app.safety.api.LanvaVikApi
import app.safety.model.LanvaVik
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import taxi.tap30.passenger.safety.api.dto.question.SafetyAnswerBodyDto

class LanvaVikRepository(
    private val lanvaVikApi: LanvaVikApi,
) {

    private val lanvaVik = MutableStateFlow<LanvaVik?>(null)

    fun clearLanvaVik() {
        // After clearing, any question with priority zero or higher is accepted again.
        lanvaVik.update { null }
    }

    fun getLanvaVik(): Flow<LanvaVik?> = lanvaVik

    /**
     * Leaves the stored question in place. It stays until it is cleared or replaced.
     */
    suspend fun submitAnswer(question: LanvaVik, answer: String) {
        lanvaVikApi.submitAnswer(
            SafetyAnswerBodyDto(
                questionId = question.id,
                rideUId = question.rideId,
                questionKey = question.questionKey,
                answerKey = answer,
            ),
        )
    }

    // A question replaces the current one only if its priority is not lower.
    fun updateLanvaVik(lanvaVik: LanvaVik) {
        // With no current question the bar is zero, so a question with negative priority is
        // dropped.
        if (lanvaVik.priority >= this.lanvaVik.value?.priority.orZero()) {
            this.lanvaVik.update { lanvaVik }
        }
    }
}
