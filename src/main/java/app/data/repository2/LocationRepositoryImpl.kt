/*
 * Puts a local location store, a remote denoising API and an in-memory stream of the latest
 * location behind one repository. Cached reads and writes go to storage and convert between the
 * cache DTO and Location. Denoising stamps the request with elapsed realtime and marks the result
 * as remote. updateLocation only emits to the stream and updateCachedLocation only writes storage,
 * so neither updates the other.
 */
package app.data.repository2

import app.clock2.ClockSource
import app.location17.LocationRepository
import app.location8.CachedLocationRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import location.cache.toLocation
import location.cache.toLocationCacheDto
import location.request.toDenoisedLocationRequestDto
import location.request.toLocation
import location3.DenoisedLocationRequest
import location3.DenoisedType
import location3.Location

internal open class LocationRepositoryImpl(
    private val userLocationStorage: LocationRepository,
    private val locationRemoteApi: app.location.LocationRepository,
    private val calbevanLocationTime: ClockSource,
) : CachedLocationRepository {

    /**
     * Replay 1 with DROP_OLDEST lets emit never suspend and gives each new collector only the
     * latest value.
     */
    private val locationState: MutableSharedFlow<Location?> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    init {
        // Seed the replay cache so collectors start with no location.
        locationState.tryEmit(null)
    }

    override fun getCachedLocation(): Result<Location?> =
        userLocationStorage.getLocation().map { it?.toLocation() }

    override suspend fun getDenoisedLocation(request: DenoisedLocationRequest): Result<Location> = runCatching {
        // One clock read serves both the request and the response conversion, so their timestamps
        // match.
        val currentTime = calbevanLocationTime.getCurrentElapsedRealtime()
        locationRemoteApi.getDenoisedLocation(request.toDenoisedLocationRequestDto(currentTime))
            .toLocation(currentTime)
            .copy(denoisedType = DenoisedType.Remote,
                gpsLocation = request.gpsLocation,
                networkLocation = request.networkLocation)
    }

    override val locationFlow: Flow<Location?>
        get() = locationState.asSharedFlow()

    /**
     * A null location is passed to storage as null.
     */
    override fun updateCachedLocation(location: Location?): Result<Unit> =
        userLocationStorage.updateLocation(location?.toLocationCacheDto())

    override suspend fun updateLocation(location: Location) {
        locationState.emit(location)
    }

}
