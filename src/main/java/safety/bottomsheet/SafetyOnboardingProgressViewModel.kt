package safety.bottomsheet

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import safety.domain.repository.SafetyOnboardingProgressRepository
import safetyonboarding.SafetyOnboardingProgressUiModel

/**
 * Follows the safety onboarding progress for the safety center sheet.
 */
class SafetyOnboardingProgressViewModel(
    private val safetyOnboardingProgressRepository: SafetyOnboardingProgressRepository,
    dispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<State2>(State2(), dispatcherProvider) {

    init {
        safetyOnboardingProgressRepository.execute().collectOnIo { resource ->
            // Loading and failures keep the last known progress.
            val progress = resource.data ?: return@collectOnIo
            applyState { copy(progress = SafetyOnboardingProgressUiModel(progress.fulfilled, progress.total)) }
        }
    }
}
