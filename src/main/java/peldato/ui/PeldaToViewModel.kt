package peldato.ui

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.state4.PeldaToRepository
import app.fenbenix.StatefulFlowViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import peldato.PeldaToAnalytics

class PeldaToViewModel(
    private val repository: PeldaToRepository,
    private val eventLogger: PeldaToAnalytics,
    private val appConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<PeldaToViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        observePeldaTo()
    }

    data class State(
        val partnerAppItems: ImmutableList<PartnerAppUiModel> = persistentListOf()
    )

    fun observePeldaTo() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // The config is read once per call, so later changes show only after
                // observePeldaTo runs again.
                val appConfig = appConfigUseCase.execute().value
                val peldaTo = appConfig?.peldaTo
                // A missing config, missing peldaTo section or disabled flag returns early,
                // leaving the current items in place (empty on first load).
                if (appConfig == null || peldaTo == null || !peldaTo.enable) return@launch

                // A null layout or null item list maps to an empty list, which replaces any items
                // shown before.
                val items = repository.getPeldaToLayout()
                    ?.partnerAppItems
                    ?.map { it.toUiModel() }
                    .orEmpty()
                    .toImmutableList()

                applyState {
                    copy(partnerAppItems = items)
                }
            } catch (e: Throwable) {
                // Failures are only printed, and the state keeps its previous items.
                e.printStackTrace()
            }
        }
    }

    fun itemClicked(partnerApp: PartnerAppUiModel, position: Int, showBalance: Boolean) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // Logging failures never reach the caller.
                eventLogger.logClick(partnerApp.id, partnerApp.title, position, showBalance)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun itemViewed(partnerApp: PartnerAppUiModel, position: Int, showBalance: Boolean) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                eventLogger.logImpression(partnerApp.id, partnerApp.title, position, showBalance)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
