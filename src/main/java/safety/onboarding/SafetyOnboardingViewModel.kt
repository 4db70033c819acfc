package safety.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.safety.onboarding.UpdateSafetyOnboardingProgressUseCase
import app.architecture.StatefulFlowViewModel
import app.stream.ResultStreamProvider
import app.stream.SafetyOnboardingProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import safety.domain.repository.SafetyOnboardingRepository
import safetyonboarding.SafetyOnboardingProgressUiModel
import safetyonboarding.SafetyOnboardingTutorialUiModel
import safetyonboarding.toSafetyOnboardingTutorialUiModel

class SafetyOnboardingViewModel(
    private val safetyOnboardingRepository: SafetyOnboardingRepository,
    private val getSafetyOnboardingProgressUseCase: ResultStreamProvider,
    private val updateSafetyOnboardingProgressUseCase: UpdateSafetyOnboardingProgressUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SafetyOnboardingViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Mirrors the latest tutorials status and is passed to executeLoadable as the current status.
     * It can differ from State.tutorials during a silent reload.
     */
    private var tutorialsFlow: Resource<ImmutableList<SafetyOnboardingTutorialUiModel>> = Idle

    init {
        getOnboardingTutorials()
        observeOnboardingProgress()
    }

    private fun onTutorialsLoaded(
        tutorials: Resource<ImmutableList<SafetyOnboardingTutorialUiModel>>
    ) {
        tutorialsFlow = tutorials
        applyState { copy(tutorials = tutorials) }
    }

    private fun onTutorialsReloaded(
        tutorials: Resource<ImmutableList<SafetyOnboardingTutorialUiModel>>
    ) {
        // The field tracks every status, including Loading, so the next executeLoadable call sees
        // the current one. Meanwhile the screen keeps showing the previous list.
        tutorialsFlow = tutorials
        // Reload silently: the loading state is not shown
        if (tutorials !is Loading) {
            applyState { copy(tutorials = tutorials) }
        }
    }

    fun getOnboardingTutorials() {
        executeLoadable(
            tutorialsFlow,
            task = {
                safetyOnboardingRepository.getTutorials()
                    .map { it.toSafetyOnboardingTutorialUiModel() }
                    .toImmutableList()
            },
            onAction = this::onTutorialsLoaded,
            errorDecoder = errorParser
        )
    }

    fun retryClicked() {
        getOnboardingTutorials()
    }

    fun viewResumed() {
        // Reload only after a first successful load. Before that, the initial load and
        // retryClicked handle Idle, Loading and error states.
        if (tutorialsFlow is Success) {
            // The progress update runs before the tutorials are fetched again.
            updateSafetyOnboardingProgressUseCase.execute()
            executeLoadable(
                tutorialsFlow,
                task = {
                    safetyOnboardingRepository.getTutorials()
                        .map { it.toSafetyOnboardingTutorialUiModel() }
                        .toImmutableList()
                },
                onAction = this::onTutorialsReloaded,
                errorDecoder = errorParser
            )
        }
    }

    private inner class ProgressCollector :
        FlowCollector<Resource<SafetyOnboardingProgress>> {

        /**
         * When the resource carries no data, both progress values become null.
         */
        override suspend fun emit(resource: Resource<SafetyOnboardingProgress>) =
            applyState {
                copy(
                    progress = SafetyOnboardingProgressUiModel(
                        resource.data?.fulfilled,
                        resource.data?.total
                    )
                )
            }
    }

    private fun observeOnboardingProgress() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                val collector = ProgressCollector()
                // Collection suspends here for as long as the stream runs inside viewModelScope.
                getSafetyOnboardingProgressUseCase.execute().collect(collector)
            } catch (e: Throwable) {
                // A failing stream ends collection, and the last progress value stays in State.
                e.printStackTrace()
            }
        }
    }

    data class State(
        val tutorials: Resource<ImmutableList<SafetyOnboardingTutorialUiModel>> = Idle,
        val progress: SafetyOnboardingProgressUiModel = SafetyOnboardingProgressUiModel(null, null)
    )
}
