/*
 * Counts how often each favorite location index is selected and derives a most-used-first order
 * from those counts, kept in persistent storage. favoriteSelected reads the stored index/count
 * pairs, raises one count, re-sorts and writes the list back; getFavoriteOrdering reads the same
 * list and returns just the indices. Both go through currentOrderings, so no copy stays in memory
 * between calls.
 */
package taxi.tap30.passenger.feature.favorite.domain.repository.cache

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.favorite.order.FavoriteOrderCache
import storage.PersistentStorage

@StabilityInferred(parameters = 0)
class SortedFavoriteLocationOrderCache(
    private val persistentStorage: PersistentStorage,
) : FavoriteOrderCache {
    companion object {
        const val maxFavoriteCount = 11
    }

    @Keep
    data class FavoriteOrdering(val orderings: List<Pair<Int, Int>>)

    private var currentOrderings: FavoriteOrdering? by object : ReadWriteProperty<Any?, FavoriteOrdering?> {
        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>,
        ): FavoriteOrdering? =
            persistentStorage.getData("FavoriteLocationOrdering", FavoriteOrdering::class.java, null)

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: FavoriteOrdering?,
        ) {
            persistentStorage.setData("FavoriteLocationOrdering", FavoriteOrdering::class.java, value)
        }
    }

    private fun loadOrdering(): FavoriteOrdering = currentOrderings ?: FavoriteOrdering(emptyList())

    override fun favoriteSelected(index: Int) {
        val orderings = loadOrdering()
        val map = orderings.orderings.toMap().toMutableMap()
        val selected = map[index] ?: 0
        // Counts stop at maxFavoriteCount: with {0:11, 3:10}, selecting 3 gives {0:11, 3:11},
        // which is stored as [(3,11),(0,11)].
        map[index] = (selected + 1).coerceAtMost(maxFavoriteCount)
        // Highest count first; among equal counts the selected favorite leads.
        val sortedOrderings = map.toList()
            .toMutableList()
            .sortedByDescending { it.first == index }
            .sortedByDescending { it.second }
        currentOrderings =
            orderings.copy(orderings = sortedOrderings)
    }

    /**
     * The sort is stable, so ties keep their stored order, and the favorite selected most recently
     * among them comes first.
     */
    override fun getFavoriteOrdering(): List<Int> = loadOrdering()
        .orderings
        .sortedByDescending { it.second }
        .map { it.first }
}
