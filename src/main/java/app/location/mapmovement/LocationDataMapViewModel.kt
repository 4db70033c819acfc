/*
 * Turns map-center moves into address lookups and publishes each result as Loading, Success or
 * Failure in placeData. mapMoved posts Loading at once and stores the center in a state flow. A
 * collector started from onCreate debounces that flow and runs the lookup with retries on the IO
 * dispatcher. When the settled center equals the last one looked up, it reposts the cached result
 * instead. lastResult and lastPlace are shared between the mapMoved path and the collector.
 */
package app.location.mapmovement

import androidx.lifecycle.MutableLiveData
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulViewModel
import com.zalrerex.cartographer.LatLng
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.*
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toCoordinates

class LocationDataMapViewModel(
    private val getLocationAddress: GetLocationAddressUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<Unit>(initialState = Unit, coroutineDispatcherProvider) {

    /**
     * Starts as Idle; after that it goes to Loading on each new center and then to the lookup's
     * outcome.
     */
    val placeData = MutableLiveData<Resource<Place>>(Idle)
    /**
     * Set only on a successful lookup, so it keeps the last good place through later failures.
     */
    var lastPlace: Place? = null
        private set
    /**
     * Null until the first move, and filtered out below; a StateFlow also ignores setting an equal
     * value.
     */
    private val mapCenterFlow = MutableStateFlow<LatLng?>(null)

    /**
     * Result of the last finished lookup, or null while a lookup is running.
     */
    @Volatile
    private var lastResult: Resource<Place>? = null

    /**
     * should be called when locationChange from map is happened
     */
    fun mapMoved(latLng: LatLng) {
        // This uses setValue, so it must be called on the main thread. Loading shows at once,
        // before the debounce passes. The same center again keeps the shown state.
        if (mapCenterFlow.value == latLng) return
        placeData.value = Loading
        mapCenterFlow.value = latLng

    }

    private fun observeMapMoveChanges() {
        launch {
            // call place use case
            withContext(ioDispatcher()) {

                // If the center goes A, then B, then back to A within 300 ms, debounce emits A
                // again. The comparison finds A equal to A and reposts the cached result to
                // replace the Loading that mapMoved set. If that lookup is still running,
                // lastResult is null and nothing is posted. A new center clears the cache before
                // its lookup starts.
                mapCenterFlow.filterNotNull().debounce(300)
                    .distinctUntilChanged { old, new ->
                        (old == new).also { same -> if (same) lastResult?.let { placeData.postValue(it) } }
                    }
                    .onEach { lastResult = null }
                    .flatMapLatest { latLng ->
                        // up to 3 attempts, 1.5 seconds apart; the last failure is rethrown
                        val retryCount = 3
                        val retryDelayMillis = 1500L
                        var lastError: Exception? = null
                        var attempt = 0
                        while (attempt < retryCount) {
                            try {
                                // Only an exception thrown by execute triggers a retry; a failure
                                // returned as a value goes straight to fold below.
                                return@flatMapLatest flowOf(getLocationAddress.execute(latLng.toCoordinates()))
                            } catch (e: Exception) {
                                attempt++
                                if (attempt >= retryCount) {
                                    throw e
                                }
                                // Attempts start at about 0, 1.5 and 3 seconds plus call time, and
                                // the third failure is thrown.
                                delay(retryDelayMillis)
                                lastError = e
                            }
                        }
                        throw lastError!!
                    }
                    .catch { cause ->
                        if (cause !is CancellationException) {
                            // Only cancellation is swallowed; any other error leaves collect and
                            // ends the launched coroutine.
                            throw cause
                        }
                    }
                    .collect { locationResult ->

                        locationResult.fold(
                            onSuccess = {
                                placeData.postValue(Success(it))
                                lastResult = Success(it)
                                lastPlace = it

                            }, onFailure = { cause ->
                                placeData.postValue(Failure(cause, cause.message))
                                lastResult = Failure(cause, cause.message)
                                if (cause !is CancellationException) {
                                    cause.printStackTrace()
                                }
                            })
                    }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The observer must be started before any lookup runs; a center set earlier is still read,
        // because the state flow keeps its latest value.
        observeMapMoveChanges()
    }
}
