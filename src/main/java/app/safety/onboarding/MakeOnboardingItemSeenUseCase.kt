/*
 * Marks an onboarding item as seen in the background and returns at once.
 */
package app.safety.onboarding

import app.architecture.AppScope
import kotlinx.coroutines.launch
import safety.domain.repository.SafetyOnboardingRepository

class MakeOnboardingItemSeenUseCase(
        private val safetyOnboardingRepository: SafetyOnboardingRepository,
        private val appScope: AppScope
) {
    fun execute(id: String) {
        // runCatching swallows any failure of the repository call.
        appScope.launch { runCatching { safetyOnboardingRepository.seenTutorial(id) } }
    }
}
