package app.safety.onboarding

import app.architecture.AppScope
import kotlinx.coroutines.launch
import safety.domain.repository.SafetyOnboardingProgressRepository

class UpdateSafetyOnboardingProgressUseCase(private val onboardingProgressRepository: SafetyOnboardingProgressRepository, private val appScope: AppScope) {
    fun execute() {
        // Fire-and-forget: execute returns before the update runs, and any thrown failure is
        // discarded.
        appScope.launch {
            runCatching {
                onboardingProgressRepository.updateOnboardingProgress()
            }
        }
    }
}
