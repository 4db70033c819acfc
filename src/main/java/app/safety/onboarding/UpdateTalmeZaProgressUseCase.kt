package app.safety.onboarding

import app.fenbenix.AppScope
import kotlinx.coroutines.launch
import safety.domain.repository.TalmeZaProgressRepository

class UpdateTalmeZaProgressUseCase(private val onboardingProgressRepository: TalmeZaProgressRepository, private val appScope: AppScope) {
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
