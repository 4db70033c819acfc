/*
 * Keeps the add-route screen's state: origin and destination are copied from the shared flow
 * state, and the favorites list is streamed from the repository. Construction first launches
 * favorite collection on the IO dispatcher, then applies the initial route on the calling thread.
 * All changes go through applyState as copies of the immutable State. A failure while collecting
 * stops further favorite updates, but the route fields are unaffected.
 */
package addroute

import account3.FavoritesRepository
import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import flowstate.FlowStateHolder
import app.architecture.StatefulFlowViewModel
import app.subscription.Location
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import taxi.tap30.Favorite

class AddRouteViewModel(
    private val favoriteDataStore: FavoritesRepository,
    private val flowStateHolder: FlowStateHolder,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<AddRouteViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        loadFavorites()
        applyInitialRoute()
    }

    private fun loadFavorites() {
        viewModelScope.launch(ioDispatcher()) {
            // Failures while collecting are only logged
            runCatching {
                // Each emission replaces the whole favorites list with a persistent immutable
                // copy; it is not merged with earlier emissions.
                favoriteDataStore.favorites().collectSafely { favorites ->
                    applyState { copy(favorites = persistentListOf(*favorites.toTypedArray())) }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Only non-null holder values are written, so a null origin or destination leaves the current
     * field as it is. Calling this again re-reads the holder, and origin and destination are
     * applied as two separate state updates.
     */
    fun applyInitialRoute() {
        flowStateHolder.origin?.let { origin ->
            applyState { applyOrigin(origin, this) }
        }

        flowStateHolder.destination?.let { destination ->
            applyState { applyDestination(destination, this) }
        }
    }

    private fun applyOrigin(origin: Location, state: State): State {
        return state.copy(origin = origin)
    }

    private fun applyDestination(destination: Location, state: State): State {
        return state.copy(destination = destination)
    }

    data class State(
        val origin: Location? = null,
        val destination: Location? = null,
        val favorites: ImmutableList<Favorite> = persistentListOf(),
        val recentLocations: ImmutableList<Any> = persistentListOf()
    )
}
