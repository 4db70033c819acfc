/*
 * Checks once that GPS is enabled and location permission is granted. Only then does it wait, up
 * to a timeout the caller gives, for the first non-null current location, and convert it to
 * Coordinates.
 */
package app.discovery.usecase

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import location4.LocationProvider2
import app.data.repository.StatusStore
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toCoordinates

class GetLocationWithTimeoutUseCase(
    private val userLocationDataStore: LocationProvider2,
    private val locationPermissionStatusRepository: StatusStore,
) {
    private suspend fun isLocationAvailable(): Boolean {
        // combine emits only after both flows have emitted, with null permission states skipped.
        // first() takes that single snapshot, so later GPS or permission changes are not seen.
        return combine(
            userLocationDataStore.isGpsEnabledFlow(),
            locationPermissionStatusRepository.statusFlow.filterNotNull()
        ) { isGpsEnabled, permission ->
            isGpsEnabled && permission
        }.first()
    }

    // Returns null when GPS or permission is unavailable, or when no location arrives in time.
    suspend fun execute(timeoutMillis: Long): Coordinates? {
        if (!isLocationAvailable()) {
            return null
        }
        // For example, 5000 becomes a five-second Duration; if no location arrives by then, the
        // block is cancelled and null is returned.
        return withTimeoutOrNull(timeoutMillis.toDuration(DurationUnit.MILLISECONDS)) {
            val location = userLocationDataStore.getCurrentLocationFlow().filterNotNull().first()
            location.toCoordinates()
        }
    }
}
