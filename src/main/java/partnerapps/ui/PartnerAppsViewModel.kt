/*
 * Holds the list of partner apps shown in the UI and forwards click and impression events to
 * analytics. Loading starts when the object is constructed, reads the app config and then the
 * repository layout on the IO dispatcher, and publishes mapped items through applyState. Each
 * event handler launches its own coroutine. Errors are printed and never reach the state.
 */
package partnerapps.ui

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.state4.PartnerAppsRepository
import app.architecture.StatefulFlowViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import partnerapps.PartnerAppsAnalytics

/**
 * State starts with an empty item list, and only observePartnerApps replaces it.
 */
class PartnerAppsViewModel(
    private val repository: PartnerAppsRepository,
    private val eventLogger: PartnerAppsAnalytics,
    private val appConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<PartnerAppsViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        // Loading begins at construction, so callers need not trigger it; each further call
        // launches another independent load.
        observePartnerApps()
    }

    data class State(
        val partnerAppItems: ImmutableList<PartnerAppUiModel> = persistentListOf()
    )

    fun observePartnerApps() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                val appConfig = appConfigUseCase.execute().value
                val peldaTo = appConfig?.peldaTo
                // A missing config, missing peldaTo section or disabled flag returns early,
                // leaving the current items in place (empty on first load).
                if (appConfig == null || peldaTo == null || !peldaTo.enable) return@launch

                // A null layout or a null item list both become an empty list, which then replaces
                // any items published earlier.
                val items = repository.getPartnerAppsLayout()
                    ?.partnerAppItems
                    ?.map { it.toUiModel() }
                    .orEmpty()
                    .toImmutableList()

                applyState {
                    copy(partnerAppItems = items)
                }
            } catch (e: Throwable) {
                // Any failure in config, repository or mapping is printed and leaves the previous
                // items in place.
                e.printStackTrace()
            }
        }
    }

    fun itemClicked(partnerApp: PartnerAppUiModel, position: Int, showBalance: Boolean) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                eventLogger.logClick(partnerApp.id, partnerApp.title, position, showBalance)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This mirrors itemClicked but logs an impression, passing position and showBalance through
     * unchanged.
     */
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
