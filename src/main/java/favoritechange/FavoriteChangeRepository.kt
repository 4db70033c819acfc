/*
 * Turns the favorites StateFlow into a flow of booleans that reports, for each emitted list,
 * whether it differs from the previously seen list once both are sorted by id. FavoriteChangeFlow
 * collects the source through FavoriteChangeCollector. That collector compares each list with the
 * repository-wide cachedFavorites field, stores the new list and forwards the result. Because the
 * cache lives on the repository, every flow returned here shares it.
 */
package favoritechange

import account3.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.SmartLocation

class FavoriteChangeRepository(
    private val favoriteDataStore: FavoritesRepository
) {
    @Volatile
    private var cachedFavorites: List<SmartLocation>? = null

    private class LocationIdComparatorFirst : Comparator<SmartLocation> {
        override fun compare(first: SmartLocation, second: SmartLocation) = compareValues(
            first.id,
            second.id
        )
    }

    private class LocationIdComparatorSecond : Comparator<SmartLocation> {
        override fun compare(first: SmartLocation, second: SmartLocation) = compareValues(
            first.id,
            second.id
        )
    }

    // The first emission, with nothing cached yet, never counts as a change.
    private fun hasFavoritesChanged(
        cachedFavorites: List<SmartLocation>?,
        newFavorites: List<SmartLocation>
    ): Boolean {
        // Sorting both sides by id makes order irrelevant. For example, cached [id 2, id 1] and
        // new [id 1, id 2] both become [1, 2], compare equal by element, and give false.
        val sortedNew = newFavorites.sortedWith(LocationIdComparatorFirst())
        val sortedCurrent = cachedFavorites?.sortedWith(LocationIdComparatorSecond())
        return cachedFavorites != null && sortedNew != sortedCurrent
    }

    fun favoriteChangeFlowForOriginSuggestion(): Flow<Boolean> {
        // Each call wraps the current favorites() StateFlow in a new cold flow, so nothing runs
        // until it is collected.
        return FavoriteChangeFlow(favoriteDataStore.favorites())
    }

    private inner class FavoriteChangeFlow(
        private val source: StateFlow<List<SmartLocation>>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(FavoriteChangeCollector(collector))
        }
    }

    private inner class FavoriteChangeCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<List<SmartLocation>> {
        override suspend fun emit(value: List<SmartLocation>) {
            val hasChanged = hasFavoritesChanged(
                cachedFavorites = cachedFavorites,
                newFavorites = value
            )
            // The cache is replaced before emitting, so the next comparison uses this list even if
            // the downstream emit suspends or throws.
            cachedFavorites = value
            collector.emit(hasChanged)
        }
    }
}
