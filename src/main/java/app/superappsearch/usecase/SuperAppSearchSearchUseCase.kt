package app.superappsearch.usecase

import app.deliverto.DeliverToLocationStore
import app.deliverto.LocationSearchRepository
import app.places.model.SearchRequest2
import app.places.model.SearchRequestWithLocation
import app.places.model.SearchResponse as SearchResponse2
import app.places.model.coordinatesOrNull
import kotlinx.coroutines.withTimeoutOrNull
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.Coordinates
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SuperAppSearchSearchUseCase(
    private val repository: LocationSearchRepository,
    private val userLocationDataStore: LocationProvider2,
    private val superAppUserLocationRepository: DeliverToLocationStore
) {
    suspend fun execute(request: SearchRequest2): Result<SearchResponse2> {
        val selectedLocationLatLng = superAppUserLocationRepository.selectedLocation.value.coordinatesOrNull()
        // Prefer the selected location when location is enabled, otherwise fall back to the user's location.
        val currentLocation = selectedLocationLatLng.takeIf { request.locationEnabled } ?: getUserLocation()

        return repository.search(
            SearchRequestWithLocation(
                query = request.query,
                userLat = currentLocation.latitude,
                userLng = currentLocation.longitude,
                category = request.category,
                size = request.size,
                page = request.page
            )
        )
    }

    private suspend fun getUserLocation(): Coordinates {
        // Waits at most LOCATION_TIMEOUT_MILLIS for a fix. A timeout and a thrown error both give
        // null.
        val locationWithTimeout = withTimeoutOrNull(LOCATION_TIMEOUT_MILLIS.toDuration(DurationUnit.MILLISECONDS)) {
            runCatching {
                userLocationDataStore.getCurrentOrCachedLocation(Int.MAX_VALUE)
            }.getOrNull()
        }

        // The fallback is non-null, so the search always gets a latitude and longitude even
        // without a fresh fix.
        return locationWithTimeout ?: userLocationDataStore.getCachedOrDefaultLocation()
    }

    private companion object {
        /**
         * 3_000 ms, so location lookup can delay a search by up to 3 seconds.
         */
        const val LOCATION_TIMEOUT_MILLIS = 3_000L
    }
}
