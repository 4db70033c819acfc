package app.ride3

import app.ride.cache.ShareRideCache
import taxi.tap30.passenger.domain.entity.ShareRide
import kotlinx.coroutines.rx2.awaitSingleOrNull

class ShareRideLoader(private val dataStore: ShareRideCache) {

    suspend fun getShareRide(): ShareRide? {
        // Returns null when the cache completes without a value, instead of failing.
        return dataStore.get().awaitSingleOrNull()
    }
}
