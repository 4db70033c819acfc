/*
 * Streams the device's current location as UserLocation values, passing on only null readings and
 * readings far enough from the location the suggestions repository last fetched for. The upstream
 * flow is wrapped twice: first filtered, then converted. Nothing runs until the returned flow is
 * collected.
 */
package pd1

import android.location.Location
import app.events.haversine as distance
import app.extensions.toTap30Location
import app.extensions.toUserLocation
import app.state4.RideRequestSuggestionsRepository
import location4.LocationProvider2 as UserLocationDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.UserLocation

class ProvideLocationForOriginSuggestionsUseCase(
    val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository,
    val userLocationDataStore: UserLocationDataStore,
) {

    /**
     * A location counts as far when nothing has been fetched yet, or when its distance from the
     * last fetch is at least MIN_DISTANCE. For example, a distance of exactly 1000 passes, while
     * 999.9 is dropped.
     */
    fun isFarFromLastFetched(location: Location): Boolean {
        // This is read again on each call, so any update the repository makes between emissions
        // changes which later locations pass.
        val lastFetched = rideRequestLocationSuggestionRepository.lastFetchedLocation
        return lastFetched == null || distance(
            location.toTap30Location(),
            lastFetched
        ) >= MIN_DISTANCE
    }

    /**
     * The location flow is obtained once, at this call. The filtering and conversion run on every
     * collection of the returned flow.
     */
    fun execute(): Flow<UserLocation?> {
        return UserLocationFlow(
            FilteredLocationFlow(userLocationDataStore.getCurrentLocationFlow())
        )
    }

    // Lets null locations through, plus those far enough from the last fetched one.
    private inner class FilteredLocationFlow(private val locationFlow: Flow<Location?>) : Flow<Location?> {
        override suspend fun collect(collector: FlowCollector<Location?>) {
            locationFlow.collect { location ->
                if (location == null || isFarFromLastFetched(location)) {
                    collector.emit(location)
                }
            }
        }
    }

    /**
     * Null stays null, and every other location is converted one by one, in order.
     */
    private inner class UserLocationFlow(private val filteredLocationFlow: Flow<Location?>) : Flow<UserLocation?> {
        override suspend fun collect(collector: FlowCollector<UserLocation?>) {
            filteredLocationFlow.collect { location ->
                collector.emit(location?.toUserLocation())
            }
        }
    }

    companion object {
        /**
         * The comparison above includes this value, so a distance equal to it counts as far.
         */
        private const val MIN_DISTANCE = 1000f
    }
}
