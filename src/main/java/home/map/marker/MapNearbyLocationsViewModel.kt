/*
 * Turns camera positions into a debounced nearby search and publishes results through the
 * inherited nearbyResponseDto. cameraIdledTo pushes targets into a state flow that getNearby,
 * started from init, collects. For each target it cancels any pending search job, debounces, then
 * launches fetchNearByData in a new job. fetchNearByData calls the executor only when
 * shouldRefetch finds the camera far enough from lastLocation; otherwise it re-emits the stored
 * addresses. onBackPressed cancels the running search and sets a flag that preserveVenue reads on
 * the next fetch.
 */
package home.map.marker

import app.dispatch.CoroutineDispatcherProvider
import app.location7.AbstractNearbyViewModel
import app.model.CameraTarget
import app.nearby2.NearbyRequestExecutor
import com.zalrerex.cartographer.LatLng
import geo.distance.GetDistanceUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import nearby.api.NearbyResponseDto

internal class MapNearbyLocationsViewModel(
    searchMapNearby: NearbyRequestExecutor,
    private val getLocationsDistance: GetDistanceUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : AbstractNearbyViewModel(searchMapNearby, coroutineDispatcherProvider) {

    private val cameraTargetFlow = MutableStateFlow<CameraTarget?>(null)
    private var searchJob: Job? = null

    /**
     * Stays null until the first successful fetch, so shouldRefetch returns true for the very
     * first target.
     */
    private var lastLocation: LatLng? = null

    private var backPressed = false

    /**
     * The first target is debounced by zero so the initial search starts at once; after that each
     * target waits apiCallDebounceDuration.
     */
    private var first = false

    init {
        getNearby()
    }

    override fun cameraIdledTo(cameraTarget: CameraTarget) {
        cameraTargetFlow.value = cameraTarget
    }

    private suspend fun fetchNearByData(
        cameraTarget: CameraTarget
    ) {
        val tempData = nearbyResponseDto.value
        // lastLocation is assigned only after filtering and preserving, so both extension
        // functions still compare against the previous location.
        if (shouldRefetch(cameraTarget.location)) {
            searchMapNearby.execute(cameraTarget).let { nearBy ->
                nearBy.filterVenueByDistance(cameraTarget.location).preserveVenue().also {
                    lastLocation = cameraTarget.location
                }.also {
                    nearbyResponseDto.value = it
                }
            }
        } else {
            // No search is made here; the stored addresses are re-emitted as events.
            currentState.address?.let { mutableLastShortAddressEvent.emit(it) }
            currentState.localAddress?.let { mutableLastLocalAddressEvent.emit(it) }

            nearbyResponseDto.value = tempData
        }
    }

    private fun getNearby() {
        launch {
            withContext(ioDispatcher()) {
                cameraTargetFlow.filterNotNull()
                    .onEach { searchJob?.cancel() }
                    .debounce { if (first) apiCallDebounceDuration else { first = true; 0 } }
                    .onEach {
                        // Launched in the outer scope, not in the io context
                        searchJob = this@launch.launch {
                            execute {
                                fetchNearByData(it)
                            }
                        }
                    }.collect()
            }
        }
    }

    override fun onBackPressed() {
        backPressed = true
        // Only the running search stops; the next camera target still starts a new one.
        searchJob?.cancel()
    }

    private fun shouldRefetch(lng: LatLng): Boolean {
        val lastLoc = lastLocation ?: return true

        val distance =
            getLocationsDistance.execute(lng, lastLoc)

        // With a stored venue, a distance of 30 refetches (30 > 20); without one, 30 does not, and
        // even exactly 100 does not.
        val getVenue = nearbyResponseDto.value?.venue

        // Without a venue a larger move is needed before searching again
        return distance > (if (getVenue == null) 100 else 20)
    }

    private fun NearbyResponseDto.filterVenueByDistance(lng: LatLng): NearbyResponseDto {
        // With no previous location the response is returned whole.
        lastLocation ?: return this
        return if (shouldRefetch(lng)) {
            this
        } else {
            // Same response with its last field cleared
            NearbyResponseDto(component1(), component2(), component3(), null)
        }
    }

    private fun NearbyResponseDto.preserveVenue(): NearbyResponseDto {
        // While the flag is set, a new response whose venue equals the stored one loses its first
        // field and keeps the flag; a different venue clears the flag.
        if (!backPressed) return this
        val localVenue = nearbyResponseDto.value?.venue
        return if (localVenue != this.venue) {
            backPressed = false
            this
        } else {
            // Same response with its first field cleared
            NearbyResponseDto(null, component2(), component3(), component4())
        }
    }

    companion object {
        /**
         * Milliseconds, as returned to the debounce lambda.
         */
        const val apiCallDebounceDuration = 500L
    }
}
