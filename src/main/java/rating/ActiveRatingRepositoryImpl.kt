/*
 * Keeps the current rating prompt per service type as a state flow that is made lazily on first
 * read or write, so readers and writers always share one flow instance for a type.
 */
package rating

import activerating.ActiveRatingRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideId

/**
 * In-memory [ActiveRatingRepository]: one flow per service type, kept for the process lifetime.
 */
class ActiveRatingRepositoryImpl : ActiveRatingRepository {
    private val ratings = ConcurrentHashMap<AppServiceType, MutableStateFlow<ActiveRating?>>()

    /**
     * The ConcurrentMap form of getOrPut stores through putIfAbsent, so concurrent first calls for
     * a type all get back the one flow that was stored.
     */
    private fun flowOf(appServiceType: AppServiceType): MutableStateFlow<ActiveRating?> =
        ratings.getOrPut(appServiceType) { MutableStateFlow(null) }

    override fun getActiveRatingFlowOf(appServiceType: AppServiceType): StateFlow<ActiveRating?> =
        flowOf(appServiceType)

    override fun updateActiveRating(appServiceType: AppServiceType, rating: ActiveRating?) {
        flowOf(appServiceType).value = rating
    }

    override fun consumeActiveRatingFor(rideId: RideId) {
        // Every service's flow is scanned, so the ride's rating is cleared under whatever type it
        // was stored; flows holding another ride or null keep their value.
        ratings.values.forEach { flow ->
            if (flow.value?.rideId == rideId) flow.value = null
        }
    }
}
