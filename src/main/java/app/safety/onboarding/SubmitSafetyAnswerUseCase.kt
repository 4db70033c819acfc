package app.safety.onboarding

import app.safety.model.LanvaVik
import safety.domain.repository.LanvaVikRepository

class SubmitSafetyAnswerUseCase(
        private val lanvaVikRepository: LanvaVikRepository,
) {
    suspend fun execute(lanvaVik: LanvaVik?, answer: String) {
        // Clearing comes first, so the question stays cleared even if submitting throws.
        lanvaVikRepository.clearLanvaVik()
        lanvaVik?.let { lanvaVikRepository.submitAnswer(it, answer) }
    }
}
