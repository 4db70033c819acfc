package app.ridesuggestionusecase

import android.location.Location
import actionlogger.MainEventLogger as MainEventActionLogger
import app.android.ext.distance
import app.extensions.toTap30Location
import app.state4.RideSuggestionRepository
import location4.LocationProvider2 as UserLocationDataStore
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Fetches a ride suggestion when the feature is enabled and the user has moved significantly,
 * the last fetch is stale, or no suggestion is cached yet.
 */
class UpdateRideSuggestionUseCase(
    private val getSuperAppRideSuggestionConfigUseCase: GetSuperAppRideSuggestionConfigUseCase,
    private val userLocationDataStore: UserLocationDataStore,
    private val mainEventActionLogger: MainEventActionLogger,
    private val rideSuggestionRepository: RideSuggestionRepository,
) {
    suspend fun execute() {
        val rideSuggestionConfig = getSuperAppRideSuggestionConfigUseCase.execute() ?: return
        if (!rideSuggestionConfig.enable) return

        val timeoutMs: Long = rideSuggestionConfig.locationTimeoutMillis

        // Null when GPS is off or no fix arrives in time. A fetch can still run with a null
        // location.
        val location = getCurrentLocationIfAvailable(timeoutMs = timeoutMs)
        val locationData =
            location?.let {
                it.toTap30Location()
            }
        val hasMoved = hasMovedSignificantly(locationData)
        val isStale = isLastFetchStale()
        val noDataHereYet = rideSuggestionRepository.dalraTo == null

        // Fetch if any holds: moved at least 1 km, last fetch is an hour old or never happened, or
        // nothing is cached.
        if (!hasMoved && !isStale && !noDataHereYet) return

        rideSuggestionRepository.fetchRideSuggestion(
            location = locationData,
            accuracy = location?.accuracy,
        )
    }

    private suspend fun getCurrentLocationIfAvailable(timeoutMs: Long): Location? =
        if (userLocationDataStore.isGpsEnabledFlow().value) waitForLocation(timeoutMs) else null

    private fun hasMovedSignificantly(coordinates: Coordinates?): Boolean {
        val previous = rideSuggestionRepository.lastFetchedLocation
        // A missing current location never counts as movement. With no previous location, any
        // known location counts.
        return coordinates != null &&
            if (previous == null) {
                true
            } else {
                coordinates.distance(previous) >= SIGNIFICANT_MOVEMENT_METERS
            }
    }

    private fun isLastFetchStale(): Boolean =
        rideSuggestionRepository.lastFetchedTime?.let { System.currentTimeMillis() - it >= STALE_AFTER_MS } ?: true

    private suspend fun waitForLocation(timeoutMs: Long): Location? {
        val result =
            runCatching {
                withTimeout(timeoutMs) {
                    // Waits for the first non-null location, bounded by timeoutMs.
                    userLocationDataStore.getCurrentLocationFlow().filterNotNull().first()
                }
            }
        currentCoroutineContext().ensureActive()
        if (result.exceptionOrNull() != null) {
            mainEventActionLogger.log(MainEventLogData(MainEventType.RIDE_SUGGESTION_LOCATION_TIMED_OUT))
        }
        return result.getOrNull()
    }

    companion object {
        private const val SIGNIFICANT_MOVEMENT_METERS = 1_000f
        private const val STALE_AFTER_MS = 60 * 60 * 1_000L // 1 hour
    }
}
