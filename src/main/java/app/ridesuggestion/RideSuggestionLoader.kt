package app.ridesuggestion

import app.android.ext.distance
import app.config4.GetAppConfigUseCase
import app.extensions.LocationMapper
import location4.LocationProvider2
import app.state4.RideSuggestionRepository
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.riderequest.RideSuggestion

class RideSuggestionLoader(
    private val rideSuggestionRepository: RideSuggestionRepository,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val userLocationDataStore: LocationProvider2,
) {
    suspend fun execute(): RideSuggestion? {
        // A disabled or missing config returns null before any location or cache lookup.
        if (getAppConfigUseCase.execute().value?.originDalraTo?.enable != true) {
            return null
        }

        val location = userLocationDataStore.lastFetchedLocation()
        val userLocation = location
            ?.let { jLocation -> LocationMapper.toTap30Location(jLocation) }
        val cachedRideSuggestion = rideSuggestionRepository.dalraTo
        // Any one of these forces a fetch. An unknown location alone never does.
        val shouldRefresh =
            hasLocationChanged(coordinates = userLocation) || isCacheExpired() || cachedRideSuggestion == null

        return if (shouldRefresh) {
            rideSuggestionRepository.fetchRideSuggestion(
                location = userLocation,
                accuracy = location?.accuracy,
            )
        } else cachedRideSuggestion
    }

    fun hasLocationChanged(coordinates: Coordinates?): Boolean {
        val lastFetchedLocation = rideSuggestionRepository.lastFetchedLocation
        // Null coordinates never count as a move, but a first known location after none does.
        return when {
            lastFetchedLocation == null && coordinates != null -> true
            lastFetchedLocation != null && coordinates != null -> {
                val distance = coordinates.distance(lastFetchedLocation)
                // A distance of exactly MIN_DISTANCE already counts as moved.
                distance >= MIN_DISTANCE
            }

            else -> false
        }
    }

    fun isCacheExpired(): Boolean {
        // With no recorded fetch time, the cache counts as expired.
        val lastFetchedTime = rideSuggestionRepository.lastFetchedTime ?: return true
        return System.currentTimeMillis() - lastFetchedTime >= CACHE_DURATION_MS
    }

    companion object {
        const val MIN_DISTANCE = 1000
        const val ONE_HOUR = 3600L
        const val MILLIS_IN_SECOND = 1000L
        /**
         * 3600 * 1000 = 3,600,000 ms. The age check is inclusive, so exactly one hour counts as
         * expired.
         */
        const val CACHE_DURATION_MS = ONE_HOUR * MILLIS_IN_SECOND // 1 hour
    }
}
