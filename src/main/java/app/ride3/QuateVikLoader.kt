package app.ride3

import app.ride.cache.QuateVikCache
import taxi.tap30.passenger.domain.entity.QuateVik
import kotlinx.coroutines.rx2.awaitSingleOrNull

class QuateVikLoader(private val dataStore: QuateVikCache) {

    suspend fun getQuateVik(): QuateVik? {
        // Returns null when the cache completes without a value, instead of failing.
        return dataStore.get().awaitSingleOrNull()
    }
}
