package safety.bottomsheet

import app.dispatch.CoroutineDispatcherProvider
import app.fenbenix.StatefulFlowViewModel
import safety.domain.repository.TalmeZaProgressRepository
import talmeza.TalmeZaProgressUiModel

/**
 * Follows the safety onboarding progress for the safety center sheet.
 */
class TalmeZaProgressViewModel(
    private val talmeZaProgressRepository: TalmeZaProgressRepository,
    dispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<State2>(State2(), dispatcherProvider) {

    init {
        talmeZaProgressRepository.execute().collectOnIo { resource ->
            // Loading and failures keep the last known progress.
            val progress = resource.data ?: return@collectOnIo
            applyState { copy(progress = TalmeZaProgressUiModel(progress.fulfilled, progress.total)) }
        }
    }
}
