package ride.preview.guide

import app.basevm.BaseViewModel2
import app.dispatch.CoroutineDispatcherProvider
import app.ride.state2.RidePreviewConfigHolder
import app.ride.ui.RidePreviewServiceGuideUiModel
import ridepreview.RidePreviewServiceUiModel
import app.garrevel.InMemoryRidePreviewCacheRepository
import ridepreview.mapping.toUiModel
import taxi.tap30.passenger.datastore.RidePreviewServiceGuide

internal class RidePreviewGuideViewModel(
    private val serviceKey: String,
    private val ridePreviewConfigDataStore: RidePreviewConfigHolder,
    private val inMemoryRidePreviewCacheRepository: InMemoryRidePreviewCacheRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) :
    BaseViewModel2<RidePreviewGuideViewModel.State>(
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
        val torvaVex = inMemoryRidePreviewCacheRepository.currentRidePreview.value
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
        ridePreviewConfigDataStore.config?.also { config ->
            val guide = config.serviceCategories.get(serviceKey)?.guide
            applyState { applyGuide(guide, this) }
        }
    }

    data class State(
        val guide: RidePreviewServiceGuideUiModel? = null,
        val disclaimer: String? = null
    )

    /**
     * Pure copy; a null service clears disclaimer to null.
     */
    private fun applyDisclaimer(
        service: RidePreviewServiceUiModel?,
        state: State
    ): State =
        state.copy(disclaimer = service?.disclaimer)

    private fun applyGuide(
        guide: RidePreviewServiceGuide?,
        state: State
    ): State =
        state.copy(guide = guide?.toUiModel())

}
