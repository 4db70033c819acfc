/*
 * Builds the map screen state for a ride by collecting several flows in viewModelScope on the IO
 * dispatcher and folding each emission into a single State through applyState. Three collectors
 * each read their own getRide flow with null rides filtered out: one stores the ride, one resolves
 * the driver marker URL from it, and one switches to the route for the latest ride's id and
 * status. Map config is held apart in its own StateFlow, exposed by getMapConfigChangesStateFlow.
 * Caught failures are printed, not rethrown.
 */
package app.map5

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.route2.RouteFetcher
import app.state4.AppConfigRepository
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import ridepreview.RidePreviewServiceResolver
import ride.mapping2.GetRideExtraInfoUseCase
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.routing.RouteData

class RideMapViewModel(
    private val getRideExtraInfoUseCase: GetRideExtraInfoUseCase,
    private val appRepository: AppConfigRepository,
    private val getRideConfig: RidePreviewServiceResolver,
    private val getRideUseCase: GetRideUseCase,
    private val getRideRoutingUseCase: RouteFetcher,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<RideMapViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Null until the repository's map config flow first emits, so readers of the exposed flow must
     * handle null.
     */
    private val mutableMapConfig = MutableStateFlow<MapConfig?>(null)
    private val mapConfigStateFlow = mutableMapConfig.asStateFlow()

    /**
     * Each call launches its own coroutine, so a collector that ends on an error leaves the others
     * running.
     */
    init {
        observeRideExtraInfo()
        listenToMapConfigChanges()
        observeActiveRide()
        observePickupRouteDate()
        observeDriverMapMarkerUrl()
    }

    private fun observeDriverMapMarkerUrl() {
        val rideFlow = getRideUseCase
            .getRide()
            .filterNotNull()
        viewModelScope.launch(ioDispatcher()) {
            rideFlow
                .catch { it.printStackTrace() }
                .collect { ride ->
                    // A failing lookup of the ride config only skips this update
                    runCatching {
                        // The URL stays Idle until the first non-null ride whose config lookup
                        // succeeds, and afterwards keeps the last successful value.
                        applyState {
                            copy(driverMapMarkerUrl = Success(getRideConfig.get(ride).mapCarIconUrl))
                        }
                    }
                }
        }
    }

    /**
     * Each field is written by only one collector, and copy keeps the other fields as they were.
     */
    data class State(
        val rideExtraInfo: RideExtraInfo? = null,
        val activeRide: Resource<Ride> = Idle,
        val driverMapMarkerUrl: Resource<String> = Idle,
        val pickupRouteData: RouteData? = null,
    )

    private fun listenToMapConfigChanges() {
        /**
         * The inner runCatching catches flow errors and stops map config collection for good.
         */
        runCatching {
            viewModelScope.launch(ioDispatcher()) {
                runCatching {
                    appRepository.getMapConfigFlow()
                        .collect { mutableMapConfig.value = it }
                }.onFailure { it.printStackTrace() }
            }
        }
    }

    private fun observeActiveRide() {
        val rideFlow = getRideUseCase.getRide()
            .filterNotNull()
        viewModelScope.launch(ioDispatcher()) {
            rideFlow
                .catch { it.printStackTrace() }
                .collect { ride ->
                    applyState {
                        // Null rides are filtered out upstream, so once a ride arrives activeRide
                        // keeps the last non-null ride and never returns to Idle.
                        copy(activeRide = Success(ride))
                    }
                }
        }
    }

    private fun observeRideExtraInfo() {
        runCatching {
            viewModelScope.launch(ioDispatcher()) {
                runCatching {
                    getRideExtraInfoUseCase.getRideExtraInfo()
                        .collect { applyState { copy(rideExtraInfo = it) } }
                }.onFailure { it.printStackTrace() }
            }
        }
    }


    private fun observePickupRouteDate() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getRideUseCase.getRide()
                    .filterNotNull()
                    .flatMapLatest { ride ->
                        getRideRoutingUseCase.execute(ride.id.id, ride.status)
                            .map { routeData -> routeData }
                    }
                    .collect { routeData -> applyState { copy(pickupRouteData = routeData) } }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Returns a read-only view, so only this class can change the config.
     */
    fun getMapConfigChangesStateFlow(): StateFlow<MapConfig?> {
        return mapConfigStateFlow
    }
}
