/*
 * Starts background jobs that keep smart suggestions current: origin suggestions, favorite-driven
 * changes, ride suggestion, selected promotion location, and cleanup of ride suggestions once a
 * ride progresses. Each job is launched in viewModelScope on the IO dispatcher, so all are
 * cancelled when the view model is cleared. Errors are printed and swallowed. onInitialize is the
 * entry point, and each call launches a fresh set of jobs.
 */
package inride

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.ridesuggestionusecase.UpdateRideSuggestionUseCase
import app.state4.RideSuggestionRepository
import app.architecture.StatefulFlowViewModel
import pd1.ProvideLocationForOriginSuggestionsUseCase
import unnamed.UpdateOriginSuggestionsUseCase
import pd1.UpdateOriginSuggestionsWithFavoriteChangesUseCase
import feature.promo.domain.UpdateSelectedPromotionLocationUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * The state type is Unit, so the view model exposes no UI state and works only through side
 * effects on its use cases and repository.
 */
class SmartSuggestionViewModel(
    private val updateOriginSuggestionsUseCase: UpdateOriginSuggestionsUseCase,
    private val provideLocationForOriginSuggestionsUseCase: ProvideLocationForOriginSuggestionsUseCase,
    private val updateRideSuggestionUseCase: UpdateRideSuggestionUseCase,
    private val updateSelectedPromotionLocationUseCase: UpdateSelectedPromotionLocationUseCase,
    private val updateOriginSuggestionsWithFavoriteChangesUseCase: UpdateOriginSuggestionsWithFavoriteChangesUseCase,
    private val rideSuggestionRepository: RideSuggestionRepository,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * Runs the update once. The try/catch keeps a failure inside this coroutine as a printed stack
     * trace instead of letting it escape the launch.
     */
    private fun updateRideSuggestion() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                updateRideSuggestionUseCase.execute()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    fun cleanUpRideSuggestion() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                val rideFlow = getRideUseCase.getRide()
                    .filterNotNull()
                    .distinctUntilChangedBy {
                        it.status
                    }

                // The outer try covers only obtaining the flow. Upstream errors during collection
                // are handled by catch below.
                viewModelScope.launch(ioDispatcher()) {
                    rideFlow.catch {
                        it.printStackTrace()
                    }.collect {
                        // Suggestions are no longer relevant once a driver is on the way or the ride is over
                        if (
                            it.status in setOf(
                                RideStatus.DRIVER_ASSIGNED,
                                RideStatus.DRIVER_ARRIVED,
                                RideStatus.ON_BOARD,
                                RideStatus.FINISHED
                            )
                        ) {
                            // This can run more than once per ride. For example, DRIVER_ASSIGNED
                            // followed by ON_BOARD passes the status filter twice and calls
                            // cleanUp twice.
                            rideSuggestionRepository.cleanUp()
                        }
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    fun updateOriginSuggestions() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // collect suspends for as long as the location flow emits. Locations are handled
                // one at a time, so the next waits until the previous update returns.
                provideLocationForOriginSuggestionsUseCase.execute().collect {
                    updateOriginSuggestionsUseCase.execute(it)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    fun updateOriginSuggestionsWithFavoriteChanges() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                updateOriginSuggestionsWithFavoriteChangesUseCase.execute()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    fun updateSelectedPromotionLocation() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                updateSelectedPromotionLocationUseCase.execute()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Each call launches its own coroutine and returns immediately. The jobs run concurrently, and
     * this order does not sequence their completion.
     */
    fun onInitialize() {
        updateOriginSuggestions()
        updateOriginSuggestionsWithFavoriteChanges()
        updateRideSuggestion()
        updateSelectedPromotionLocation()
        cleanUpRideSuggestion()
    }
}
