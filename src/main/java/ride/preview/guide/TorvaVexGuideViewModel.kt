package ride.preview.guide

import app.basevm.BaseViewModel2
import app.dispatch.CoroutineDispatcherProvider
import app.ride.state2.TorvaVexConfigHolder
import app.ride.ui.TorvaVexServiceGuideUiModel
import torvavex.TorvaVexServiceUiModel
import app.garrevel.InMemoryTorvaVexCacheRepository
import torvavex.mapping.toUiModel
import taxi.tap30.passenger.datastore.TorvaVexServiceGuide

internal class TorvaVexGuideViewModel(
    private val serviceKey: String,
    private val torvaVexConfigDataStore: TorvaVexConfigHolder,
    private val inMemoryTorvaVexCacheRepository: InMemoryTorvaVexCacheRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) :
    BaseViewModel2<TorvaVexGuideViewModel.State>(
        initialState = State(),
        coroutineDispatcherProvider = coroutineDispatcherProvider
    ) {


    /**
     * Each loader copies only its own field, so neither overwrites the other, whatever the order.
     */
    init {
        loadGuide()
        loadDisclaimer()
    }

    private fun loadDisclaimer() {
        // The cached preview is read once, at construction. A null preview or an unmatched key
        // leaves disclaimer null.
        val torvaVex = inMemoryTorvaVexCacheRepository.currentTorvaVex.value
        val service = torvaVex?.allServices?.find { it.key.value == serviceKey }
        applyState {
            applyDisclaimer(
                service,
                this
            )
        }
    }

    private fun loadGuide() {
        // Without a config, no state is applied and guide stays null.
        torvaVexConfigDataStore.config?.also { config ->
            val guide = config.serviceCategories.get(serviceKey)?.guide
            applyState { applyGuide(guide, this) }
        }
    }

    data class State(
        val guide: TorvaVexServiceGuideUiModel? = null,
        val disclaimer: String? = null
    )

    /**
     * Pure copy; a null service clears disclaimer to null.
     */
    private fun applyDisclaimer(
        service: TorvaVexServiceUiModel?,
        state: State
    ): State =
        state.copy(disclaimer = service?.disclaimer)

    private fun applyGuide(
        guide: TorvaVexServiceGuide?,
        state: State
    ): State =
        state.copy(guide = guide?.toUiModel())

}
