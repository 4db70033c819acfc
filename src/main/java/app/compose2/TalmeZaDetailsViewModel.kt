package app.compose2

import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import app.safety.onboarding.MakeOnboardingItemSeenUseCase
import app.safety3.TalmeZaDetailsUiModel
import app.safety3.toTalmeZaDetailsUiModel
import app.fenbenix.StatefulFlowViewModel
import app.resource.Idle
import app.resource.Resource
import safety.domain.repository.TalmeZaRepository

class TalmeZaDetailsViewModel(
    private val id: String,
    private val talmeZaRepository: TalmeZaRepository,
    private val errorParser: ErrorMessageParser,
    private val makeOnboardingItemSeen: MakeOnboardingItemSeenUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<TalmeZaDetailsViewModel.State>(
    TalmeZaDetailsViewModel.State(),
    coroutineDispatcherProvider
) {

    data class State(
        val details: Resource<TalmeZaDetailsUiModel?> = Idle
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
                talmeZaRepository.getTutorial(id)
                    ?.toTalmeZaDetailsUiModel()
            },
            ::onDetailsLoaded,
            errorParser
        )
    }

    private fun onDetailsLoaded(details: Resource<TalmeZaDetailsUiModel?>) {
        applyState {
            withDetails(details)
        }
    }

    private fun State.withDetails(details: Resource<TalmeZaDetailsUiModel?>): State {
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
