package app.compose2

import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import app.safety.onboarding.MakeOnboardingItemSeenUseCase
import app.safety3.SafetyOnboardingDetailsUiModel
import app.safety3.toSafetyOnboardingDetailsUiModel
import app.architecture.StatefulFlowViewModel
import app.resource.Idle
import app.resource.Resource
import safety.domain.repository.SafetyOnboardingRepository

class SafetyOnboardingDetailsViewModel(
    private val id: String,
    private val safetyOnboardingRepository: SafetyOnboardingRepository,
    private val errorParser: ErrorMessageParser,
    private val makeOnboardingItemSeen: MakeOnboardingItemSeenUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SafetyOnboardingDetailsViewModel.State>(
    SafetyOnboardingDetailsViewModel.State(),
    coroutineDispatcherProvider
) {

    data class State(
        val details: Resource<SafetyOnboardingDetailsUiModel?> = Idle
    )

    init {
        /**
         * Loading starts at construction, so each instance fetches the tutorial for its fixed id.
         */
        loadDetails()
    }

    private fun loadDetails() {
        executeLoadable(
            currentState.details,
            {
                // A missing tutorial maps to null rather than throwing.
                safetyOnboardingRepository.getTutorial(id)
                    ?.toSafetyOnboardingDetailsUiModel()
            },
            ::onDetailsLoaded,
            errorParser
        )
    }

    private fun onDetailsLoaded(details: Resource<SafetyOnboardingDetailsUiModel?>) {
        applyState {
            withDetails(details)
        }
    }

    private fun State.withDetails(details: Resource<SafetyOnboardingDetailsUiModel?>): State {
        return copy(details = details)
    }

    fun primaryButtonClicked() {
        // Clicks before the details have data do nothing.
        val data = currentState.details.data ?: return
        if (data.primaryButton.shouldSeen) {
            // Marks the whole onboarding item as seen by its id, not just the button.
            makeOnboardingItemSeen.execute(id = data.id)
        }
    }

    fun retryClicked() {
        loadDetails()
    }

    fun secondaryButtonClicked() {
        val data = currentState.details.data ?: return
        // The secondary button is optional; when it is absent, nothing is marked seen.
        if (data.secondaryButton?.shouldSeen == true) {
            makeOnboardingItemSeen.execute(id = data.id)
        }
    }
}
