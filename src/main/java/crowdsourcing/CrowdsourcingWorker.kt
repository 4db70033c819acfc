/*
 * Keeps a trail of the user's recent positions and, for each submitted crowdsourcing item, counts
 * the location updates that arrive after it was submitted. Two collectors started from init feed
 * the shared state: location updates append to recentLatLngs and bump every pending count, while
 * submitted items enter pendingItemCounts at zero. Both structures are guarded by the instance
 * monitor because the collectors run on the IO dispatcher. When an item's count reaches the
 * threshold it is removed and sent, together with a polyline of the trail and the active trip id.
 */
package crowdsourcing

import androidx.lifecycle.viewModelScope
import m2.BaseViewModel
import kotlin.collections.HashMap as KeyValueMap
import crowdsourcing.CrowdsourcingFeedback
import crowdsourcing.SubmittedCrowdsourcingItem
import dispatchers.DispatcherProvider
import app.flags.LatLng
import app.flags.UserLocation
import app.flags.toLatLng
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.location.update.GetUserLocationFlowUseCase
import app.geo.encodeLatLngToPolyLine
import app.navigation.format.GetActiveTripIdUseCase
import usecase.GetCrowdsourcingFootprintLocationCountUseCase
import usecase.GetSubmittedCrowdsourcingItemFlowUseCase
import usecase.SendCrowdsourcingFeedbackUseCase

class CrowdsourcingWorker(
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val getSubmittedCrowdsourcingItemUseCase: GetSubmittedCrowdsourcingItemFlowUseCase,
    private val sendCrowdsourcingFeedbackUseCase: SendCrowdsourcingFeedbackUseCase,
    private val getActiveTripIdUseCase: GetActiveTripIdUseCase,
    getCrowdsourcingFootprintLocationCountUseCase: GetCrowdsourcingFootprintLocationCountUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<Unit, Unit>(Unit, coroutineDispatcherProvider) {
    companion object {
        const val FOOTPRINT_DEFAULT_COUNT = 40
    }

    var pendingItemCounts = KeyValueMap<SubmittedCrowdsourcingItem, Int>()

    var recentLatLngs: MutableList<LatLng> = mutableListOf()

    /**
     * Reads as 40 until the use case emits a non-null value; Eagerly starts collecting at
     * construction, so the value is current before the first location arrives.
     */
    val footprintLocationCount =
        getCrowdsourcingFootprintLocationCountUseCase.execute()
            .filterNotNull()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = FOOTPRINT_DEFAULT_COUNT,
            )

    init {
        observeUserLocation()
        observeSubmittedItems()
    }

    private fun observeUserLocation() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getUserLocationFlowUseCase.execute()
                .filterNotNull()
                .collect {
                    addRecentLocation(it)
                    // The location is added before counts rise, so a send triggered by this update
                    // already includes it in the footprint.
                    incrementCounts()
                }
        }
    }

    @Synchronized
    fun addRecentLocation(item: UserLocation) {
        recentLatLngs.add(item.toLatLng())
        // takeLast caps the trail at the footprint count, e.g. with 40 the 41st location drops the
        // oldest.
        recentLatLngs =
            recentLatLngs.takeLast(footprintLocationCount.value).toMutableList()
    }

    @Synchronized
    fun incrementCounts() {
        // Iterating over a copy of the entries lets checkFootprintThreshold remove the item from
        // the map without disturbing this loop.
        pendingItemCounts.entries.toList().map { (item, count) ->
            pendingItemCounts[item] = count + 1
            checkFootprintThreshold(count, item)
        }
    }

    fun observeSubmittedItems() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getSubmittedCrowdsourcingItemUseCase.execute()
                .filterNotNull()
                .collect {
                    // Submitting an item equal to one already pending resets its count to zero
                    // rather than adding a second entry.
                    synchronized(this@CrowdsourcingWorker) { pendingItemCounts[it] = 0 }
                }
        }
    }

    fun sendCrowdsourcingItem(item: SubmittedCrowdsourcingItem) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val encodedFootprint = encodeLatLngToPolyLine(
                synchronized(this@CrowdsourcingWorker) { recentLatLngs.toMutableList() },
                6,
            )
            sendCrowdsourcingFeedbackUseCase.execute(
                CrowdsourcingFeedback(
                    item.engagementLocation,
                    item.submitLocation,
                    item.id,
                    item.routeGeometry,
                    item.routeRequestId,
                    getActiveTripIdUseCase.execute() ?: "",
                    encodedFootprint,
                ),
            )
        }
    }

    // Sends the item once half of the footprint location count has been recorded since it was submitted.
    fun checkFootprintThreshold(count: Int, item: SubmittedCrowdsourcingItem) {
        // count is the value before incrementing, so with the default 40 an item whose stored
        // count is 19 is sent on the 20th location after submission.
        if (count + 1 == footprintLocationCount.value / 2) {
            pendingItemCounts.remove(item)
            sendCrowdsourcingItem(item)
        }
    }
}
