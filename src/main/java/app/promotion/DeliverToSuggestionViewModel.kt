/*
 * Holds the UI state for deliver-to suggestions. The state is seeded from the store's current
 * suggestions and the app config flag, and is then kept in sync by collecting the store's
 * suggestions flow. A location request reads the first non-null current location and asks the
 * store to refresh its suggestions for those coordinates. A suggestion click logs analytics and
 * passes the chosen id to the store. Neither action writes state directly; any change arrives
 * through the collected flow.
 */
package app.promotion

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import app.analytics5.CrashReporter
import app.analytics6.EventSource
import app.analytics6.trackUserLocationSuggestionRowClick
import app.android.ext.orFalse
import app.config4.GetAppConfigUseCase
import app.deliverto.DeliverToLocationStore
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import location4.LocationProvider2
import promo.ui.DeliverToSuggestionUiModel
import promo.ui.DeliverToSuggestionsUiModel
import promo.ui.toUiModel
import taxi.tap30.passenger.domain.entity.toCoordinates

class DeliverToSuggestionViewModel(
    private val superAppUserLocationRepository: DeliverToLocationStore,
    private val userLocationDataStore: LocationProvider2,
    getAppConfigUseCase: GetAppConfigUseCase,
    private val analytics: CrashReporter,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<DeliverToSuggestionViewModel.State>(
    State(
        deliverToSuggestions = superAppUserLocationRepository.deliverToSuggestions.value?.toUiModel(),
        isLocationSelectorConfigEnabled = getAppConfigUseCase.execute().value?.superAppUserLocation
            ?.isLocationSelectorVisible
            .orFalse(),
    ),
    coroutineDispatcherProvider,
) {

    /**
     * Holds the pending location request so that a new request can cancel it before starting
     * another.
     */
    private var locationJob: Job? = null

    @Immutable
    data class State(
        val deliverToSuggestions: DeliverToSuggestionsUiModel? = null,
        val isLocationSelectorConfigEnabled: Boolean = false,
    ) {
        /**
         * This is true only when the config flag is on and at least one suggestion exists. Null
         * suggestions count as empty, so an enabled flag with no suggestions still gives false.
         */
        val isLocationSelectorVisible: Boolean =
            isLocationSelectorConfigEnabled && !deliverToSuggestions?.suggestions.isNullOrEmpty()
    }

    init {
        observeDeliverToSuggestions()
    }

    fun observeDeliverToSuggestions() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val deliverToSuggestionFlow = superAppUserLocationRepository.deliverToSuggestions

                // The inner launch means runCatching covers only reading the flow property. Errors
                // thrown during collection go to catch, which logs them and ends the collection.
                viewModelScope.launch(ioDispatcher()) {
                    deliverToSuggestionFlow.catch {
                        it.printStackTrace()
                    }.collect { deliverToSuggestions ->
                        applyState {
                            copy(
                                deliverToSuggestions = deliverToSuggestions?.toUiModel(),
                            )
                        }
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun onLocationEnableRequested() {
        locationJob?.cancel()
        locationJob = viewModelScope.launch(ioDispatcher()) {
            try {
                // Suspends until the provider emits a non-null location, then uses only that first
                // value.
                val userLastKnownLocation = userLocationDataStore.getCurrentLocationFlow()
                    .filterNotNull().first()

                val coordinateModel = userLastKnownLocation.toCoordinates()
                superAppUserLocationRepository.updateDeliverToSuggestion(coordinateModel)
            } catch (throwable: Throwable) {
                // Failures are only logged and never reach the state.
                throwable.printStackTrace()
            }
        }
    }

    fun onSuggestionClick(suggestion: DeliverToSuggestionUiModel, source: EventSource) {
        // Analytics is recorded before the store is told which suggestion was selected.
        analytics.trackUserLocationSuggestionRowClick(suggestion.id, source)
        superAppUserLocationRepository.selectDeliverToSuggestion(suggestion.id)
    }
}
