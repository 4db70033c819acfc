/*
 * Sends the user's location while a ride is active, sharing is enabled for that ride, the safety
 * status is InProgress and the config enables live location sharing. onStart chains these checks
 * with flatMapLatest, so a new upstream value cancels the later stages and starts them again.
 */
package app.ride.locationshare

import app.base.LifecycleComponent
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.extensions.LocationMapper
import app.stream.LocationUpdater
import app.liveLocation.usecase.LiveLocationEnabledUseCase as LocationSharingRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import location4.LocationProvider2
import ride.mapping2.GetRideUseCase
import ride.mapping2.GetSafetyStatusUseCase
import editride.SafetyState

class LiveLocationSharingService(
    private val isLocationSharingService: LocationSharingRepository,
    private val getRideUseCase: GetRideUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val userLocationDataStore: LocationProvider2,
    private val sendSafetyUserLocationUseCase: LocationUpdater,
    private val getSafetyStatusUseCase: GetSafetyStatusUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleComponent(coroutineDispatcherProvider) {
    override fun onStart() {
        launch {
            getRideUseCase.ride.map {
                it?.id
            }.distinctUntilChanged().flatMapLatest {
                // A null ride id switches to an empty flow, which stops any sharing still running;
                // only true results from the sharing check pass on.
                if (it != null) isLocationSharingService.execute(it).filter { it } else flowOf()
            }.flatMapLatest {
                getSafetyStatusUseCase.execute().filter {
                    // Only InProgress states start sharing.
                    it is SafetyState.InProgress
                }
            }.flatMapLatest {
                // Only a non-null config with enable set passes, so its intervalMills is then used
                // as the sampling interval.
                getAppConfigUseCase.execute().map { it?.liveLocationSharing }.filter { it != null && it.enable }
            }.flatMapLatest { liveLocationSharing ->
                // Emits the user's current location at the configured sharing interval
                sampledLocationFlow(liveLocationSharing?.intervalMills) {
                    emit(userLocationDataStore.fetchLocation())
                }
            }.collectLatest {
                // runCatching keeps a failed send from ending the collection, and collectLatest
                // drops an unfinished send when a newer location arrives.
                kotlin.runCatching {
                    sendSafetyUserLocationUseCase.execute(
                        LocationMapper.toTap30Location(it), it.accuracy
                    )
                }
            }
        }
    }

}
