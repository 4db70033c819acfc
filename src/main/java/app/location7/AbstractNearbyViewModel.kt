/*
 * Keeps the map screen's nearby state in step with the latest nearby-search response. A value set
 * on nearbyResponseDto is picked up by the collector launched at construction, which runs on the
 * IO dispatcher and rebuilds State from each non-null response. Subclasses supply camera-idle and
 * back handling, while the two shared flows carry address strings out as one-off events.
 */
package app.location7

import app.dispatch.CoroutineDispatcherProvider
import app.model.CameraTarget
import app.nearby2.NearbyRequestExecutor
import app.architecture.StatefulFlowViewModel
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import nearby.api.NearbyDriver
import nearby.api.NearbyResponseDto
import nearby.api.NearbyVenue

abstract class AbstractNearbyViewModel(
    val searchMapNearby: NearbyRequestExecutor,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<AbstractNearbyViewModel.State>(AbstractNearbyViewModel.State(), coroutineDispatcherProvider) {

    abstract fun cameraIdledTo(cameraTarget: CameraTarget)
    abstract fun onBackPressed()

    /**
     * With no replay or buffer, an emit made while nothing collects is dropped, so observers must
     * subscribe before events fire.
     */
    val mutableLastShortAddressEvent: MutableSharedFlow<String> = MutableSharedFlow()
    val lastShortAddressEvent: SharedFlow<String> = mutableLastShortAddressEvent

    val mutableLastLocalAddressEvent: MutableSharedFlow<String> = MutableSharedFlow()
    val lastLocalAddressEvent: SharedFlow<String> = mutableLastLocalAddressEvent
    /**
     * Starts as null, which filterNotNull below skips; being a StateFlow, setting a value equal to
     * the current one emits nothing new.
     */
    val nearbyResponseDto: MutableStateFlow<NearbyResponseDto?> = MutableStateFlow(null)

    /**
     * Runs after the property initializers above, so nearbyResponseDto already exists when
     * collection starts.
     */
    init {
        observeMapLocations()
    }

    fun observeMapLocations() {
        launch {
            withContext(ioDispatcher()) {
                nearbyResponseDto
                    .transformLatest { emitAll(flowOf(it)) }
                    .filterNotNull()
                    .collect { response ->
                        applyState {
                            // All seven State fields are set from the response, so nothing carries
                            // over; a response with no place clears address, localAddress and city
                            // to null.
                            copy(
                                venue = response.venue,
                                drivers = response.drivers,
                                address = response.place?.shortAddress,
                                localAddress = response.place?.localAddress,
                                city = response.place?.city,
                                searchTextState = LocationType.CURRENT_ADDRESS,
                                nearestStreet = response.nearestStreet?.latLng()
                            )
                        }
                    }
            }
        }
    }

    data class State(
        val venue: NearbyVenue? = null,
        val drivers: List<NearbyDriver> = listOf(),
        val address: String? = null,
        val localAddress: String? = null,
        val city: String? = null,
        val searchTextState: LocationType = LocationType.PLACE_HOLDER,
        val nearestStreet: LatLng? = null
    )

    // The name the map and entrance callers use for the same state.
    typealias NearbyState = State

}
