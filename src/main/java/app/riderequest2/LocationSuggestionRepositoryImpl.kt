/*
 * Fetches origin and destination location suggestions from the API and exposes the results as
 * state flows. Each update call first publishes Loading. On success it merges the response into
 * the shared combined suggestions flow and publishes the mapped top-recent list; on failure it
 * publishes Failure. The origin call also records the landing location. lastStuckLocation and
 * lastFetchedLocation are only stored here, for callers to read and write.
 */
package app.riderequest2

import app.locationsuggestion.updateDestinationSuggestions
import app.locationsuggestion.updateOriginSuggestions
import app.state4.RideRequestSuggestionsRepository
import ride.notification.toCoordinates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ride.api.RideSuggestionApi
import riderequestmapper.toRideRequestTopRecentSuggestion
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestions
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestTopRecentSuggestion

class LocationSuggestionRepositoryImpl(
    private val api: RideSuggestionApi,
) : RideRequestSuggestionsRepository {

    override val destinationTopRecentSuggestionFlow: StateFlow<Resource<List<RideRequestTopRecentSuggestion>?>>
        get() = _destinationTopRecentSuggestions

    override val landingLocation: Coordinates?
        get() = _landingLocation.value

    override val originTopRecentSuggestionFlow: StateFlow<Resource<List<RideRequestTopRecentSuggestion>?>>
        get() = _originTopRecentSuggestions

    @Volatile
    override var lastStuckLocation: Coordinates? = null

    @Volatile
    override var lastFetchedLocation: Coordinates? = null

    private val _landingLocation = MutableStateFlow<Coordinates?>(null)
    /**
     * Shared by both update methods, starting as null. Each passes the current value, possibly
     * null, to an extension that builds the next one.
     */
    private val _rideRequestLocationSuggestions =
        MutableStateFlow<RideRequestLocationSuggestions?>(null)
    private val _originTopRecentSuggestions =
        MutableStateFlow<Resource<List<RideRequestTopRecentSuggestion>?>>(Idle)
    private val _destinationTopRecentSuggestions =
        MutableStateFlow<Resource<List<RideRequestTopRecentSuggestion>?>>(Idle)

    override val rideRequestLocationSuggestions: RideRequestLocationSuggestions?
        get() = _rideRequestLocationSuggestions.value

    override val rideRequestLocationSuggestionsFlow: StateFlow<RideRequestLocationSuggestions?>
        get() = _rideRequestLocationSuggestions

    override suspend fun updateDestinationSuggestions(coordinates: Coordinates) {
        _destinationTopRecentSuggestions.value = Loading
        // runCatching also catches CancellationException, hence the rethrow in onFailure, so
        // coroutine cancellation still propagates instead of being reported as Failure.
        runCatching {
            api.getDestinationSuggestions(
                latitude = coordinates.latitude,
                longitude = coordinates.longitude
            )
        }.onSuccess { destinationSuggestions ->
            _rideRequestLocationSuggestions.update { current ->
                current.updateDestinationSuggestions(
                    destinationSuggestions
                )
            }
            // A null topRecentSuggestions in the response becomes Success(null), not an empty
            // list.
            _destinationTopRecentSuggestions.value =
                Success(
                    destinationSuggestions.topRecentSuggestions?.map {
                        it.toRideRequestTopRecentSuggestion()
                    }
                )
        }.onFailure {
            if (it is CancellationException) throw it
            _destinationTopRecentSuggestions.value = Failure(it)
        }
    }

    override suspend fun updateOriginSuggestions(
        latitude: Double?,
        longitude: Double?,
        latitudeGps: Float?,
        longitudeGps: Float?,
    ) {
        _originTopRecentSuggestions.value = Loading
        // Any of the four coordinates may be null; they are passed to the API unchanged.
        runCatching {
            api.getOriginSuggestions(
                latitude = latitude,
                longitude = longitude,
                latitudeGps = latitudeGps,
                longitudeGps = longitudeGps
            )
        }.onSuccess { originSuggestions ->
            _rideRequestLocationSuggestions.update { current ->
                current.updateOriginSuggestions(
                    originSuggestions
                )
            }
            _originTopRecentSuggestions.value =
                Success(
                    originSuggestions.topRecentSuggestions?.map {
                        it.toRideRequestTopRecentSuggestion()
                    }
                )
            // Overwritten on every successful origin fetch, so a response without a landing
            // location clears the previous one to null. A failed fetch leaves it as it was.
            _landingLocation.value = originSuggestions.landingLocation?.toCoordinates()

        }.onFailure {
            if (it is CancellationException) throw it
            // On failure, the combined suggestions flow and the landing location keep their
            // previous values; only the top-recent flow changes.
            _originTopRecentSuggestions.value = Failure(it)
        }
    }
}
