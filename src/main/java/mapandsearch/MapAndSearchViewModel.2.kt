/*
 * Runs the map-and-search screen's background work as small callable job objects. Location updates
 * flow from userLocationState through a handler that resets the query state and cancels a pending
 * location selection. They then pass deduplication and a 200 ms debounce before reaching
 * onLocationChanged. Text searches are debounced by 300 ms, run through searchUseCase, and write
 * Loaded or Failed into the UI state through small updater functions. Item clicks and the accept
 * button commit a selection, and the GPS check either shows a message or sets the routing origin
 * before navigating.
 */
package mapandsearch

import map.state.Failed
import map.state.Loaded
import map.state.Loading
import navigation.guidance.RoutingLocation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.search3.SearchItemUiModel
import app.search3.toSearchItemUiModel
import app.search3.toSelectSearchItemData
import app.flags.LatLng
import app.flags.toLatLng
import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.milliseconds

class MapAndSearchViewModel {

    // LOCATION UPDATES AND INTERACTIVITY ///////////////////////////////////////////////////////////

    private inner class ObserveLocationChangedJob {
        suspend operator fun invoke(scope: CoroutineScope) {
            // onEach sits before distinctUntilChanged and debounce, so the handler runs for every
            // non-null update, repeats included. Only distinct values that stay unchanged for 200
            // ms reach onLocationChanged. For example, if A, A and B arrive 50 ms apart, the
            // handler runs three times but only B is collected.
            userLocationState
                .filterNotNull()
                .onEach(LocationChangedHandler())
                .distinctUntilChanged()
                // Only the last location of a quick series of changes is handled.
                .debounce(200.milliseconds)
                .collect(LocationChangeCollector())
        }
    }

    private inner class LocationChangeCollector : FlowCollector<LatLng> {
        override suspend fun emit(value: LatLng) {
            onLocationChanged(value)
        }
    }

    private inner class LocationChangedHandler : suspend (LatLng) -> Unit {
        /**
         * The value is ignored. Any location change resets the query to Loading, restores the
         * query only in interactive mode, and cancels an in-flight selection job.
         */
        override suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") value: LatLng) {
            searchQueryState.update { Loading }
            if (isInteractive.value) {
                restoreSearchQuery()
            }
            selectLocationJob?.cancel()
        }
    }

    // SEARCH BY TEXT CHANGE ////////////////////////////////////////////////////////////////////////

    private inner class StartSearchByTextChangeJob {
        suspend operator fun invoke(scope: CoroutineScope) {
            // The action runs immediately on every emission, while the handler waits for 300 ms of
            // quiet. collectLatest cancels a handler that is still running when a newer value
            // passes the debounce.
            observeSearchState()
                .onEach(SearchTextChangeAction(this@MapAndSearchViewModel))
                .debounce(300.milliseconds)
                .collectLatest(SearchTextChangeHandler(this@MapAndSearchViewModel))
        }
    }

    private inner class SearchJob(private val query: String) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // The UI items come from the mapped results, while logSearchResult receives the raw
            // results together with the query.
            val result = searchUseCase.execute(query)
            result.fold(
                onSuccess = {
                    val items = it.map { item -> item.toSearchItemUiModel() }.toImmutableList()
                    val stateUpdater = SearchResultsStateUpdater(items)
                    applyState(stateUpdater)
                    logSearchResult(query, it)
                },
                onFailure = {
                    if (it is CancellationException) {
                        return
                    }

                    val stateUpdater = SearchErrorStateUpdater(it)
                    applyState(stateUpdater)
                }
            )
        }
    }

    private class SearchResultsStateUpdater(
        private val items: ImmutableList<SearchItemUiModel>
    ) : (MapAndSearchUiState) -> MapAndSearchUiState {

        /**
         * Only searchState is replaced. copy keeps every other field of the current state.
         */
        override operator fun invoke(state: MapAndSearchUiState): MapAndSearchUiState {
            return state.copy(
                searchState = Loaded(items)
            )
        }
    }

    private class SearchErrorStateUpdater(
        private val throwable: Throwable
    ) : (MapAndSearchUiState) -> MapAndSearchUiState {
        override operator fun invoke(state: MapAndSearchUiState): MapAndSearchUiState {
            return state.copy(
                searchState = Failed(throwable)
            )
        }
    }

    // SELECT SEARCH ITEM ///////////////////////////////////////////////////////////////////////////

    private inner class SearchItemClickJob(private val searchItem: SearchItemUiModel) {
        suspend operator fun invoke(scope: CoroutineScope) {
            val selectedItemName = searchItem.title
            val selectedItemLatLng = searchItem.location
            // A blank description falls back to the title. For example, description " " with title
            // "Cafe" gives "Cafe".
            val destinationAdditionalInfo = searchItem.description.ifBlank { searchItem.title }
            val selectedItemPoiUid = searchItem.poiUid
            commitSelection(
                locationName = selectedItemName,
                location = selectedItemLatLng,
                description = destinationAdditionalInfo,
                poiUid = selectedItemPoiUid
            )
        }
    }

    private inner class LogSelectSearchItemJob(private val searchItem: SearchItemUiModel) {
        suspend operator fun invoke() {
            // Nothing is logged unless canLogSelectSearchItem allows it, and the active trip id is
            // attached to the logged item data.
            if (canLogSelectSearchItem()) {
                logAction(
                    ClientSideData(
                        userActionType = ActionLogType.TYPE_SELECT_SEARCH_ITEM,
                        selectSearchItemData = searchItem.toSelectSearchItemData(
                            tripId = getActiveTripId()
                        )
                    )
                )
            }
        }
    }

    // ACCEPT CLICKED ///////////////////////////////////////////////////////////////////////////////

    private inner class AcceptClickedJob {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Reads a snapshot of the current location. With no location yet, the click does
            // nothing.
            val location = userLocationState.value
            if (location != null) {
                // A null query is committed as an empty description.
                val query = searchQueryState.value.data ?: ""
                commitSelection(location = location, description = query)
            }
        }
    }

    // GPS PERMISSION CHECK /////////////////////////////////////////////////////////////////////////

    private inner class GpsPermissionCheckJob {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Only the current value of the returned flow is checked. The job does not wait for a
            // location to arrive.
            val userLocation = getUserLocationFlowUseCase.execute().value
            if (userLocation == null) {
                applyAction(Action.ShowMessageYourLocationHasNotBeenFoundYet)
            } else {
                // The routing origin is set before navigation, so the next screen sees it.
                setRoutingOrigin(RoutingLocation(userLocation.toLatLng(), true))
                navigateBackOrPreview()
            }
        }
    }
}
