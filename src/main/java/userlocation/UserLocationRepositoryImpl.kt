/*
 * Holds the latest user locations in state flows and forwards locations to a remote sender. The
 * general location also recomputes a sound mode from whether its provider is approximate. The
 * navigation location is stored as given. Provider-specific locations are kept separately for the
 * GPS and network sources. Sending is skipped for null input or when the gRPC config is disabled.
 */
package userlocation

import app.config2.GetGrpcConfigUseCase
import app.flags.LocationProvider2
import app.flags.UserLocation as UserLocation2
import app.flags.isProviderApproximate
import app.geolocation.mapping.toSendFootstepRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import location.api.LocationSender
import app.location.repository.UserLocationRepository
import app.sound.SoundMode

open class UserLocationRepositoryImpl(
    private val userLocationGrpc: LocationSender,
    private val getGrpcConfigUseCase: GetGrpcConfigUseCase
) : UserLocationRepository {

    /**
     * Each flow starts empty, null here and Normal for the status, until its setter first runs, so
     * collectors must handle that state.
     */
    private val mutableUserLocationFlow = MutableStateFlow<UserLocation2?>(null)
    private val mutableUserLocationStatusFlow = MutableStateFlow(SoundMode.Normal)

    private val mutableNavigationUserLocationFlow = MutableStateFlow<UserLocation2?>(null)

    private val mutableLatestNetworkLocationFlow = MutableStateFlow<UserLocation2?>(null)
    private val mutableLatestGpsLocationFlow = MutableStateFlow<UserLocation2?>(null)

    override val userLocationFlow: StateFlow<UserLocation2?>
        get() = mutableUserLocationFlow
    override val userLocationStatusFlow: StateFlow<SoundMode>
        get() = mutableUserLocationStatusFlow

    override val navigationUserLocationFlow: StateFlow<UserLocation2?>
        get() = mutableNavigationUserLocationFlow

    override val latestNetworkLocationFlow: StateFlow<UserLocation2?>
        get() = mutableLatestNetworkLocationFlow
    override val latestGpsLocationFlow: StateFlow<UserLocation2?>
        get() = mutableLatestGpsLocationFlow

    private fun isGrpcEnabled(): Boolean = getGrpcConfigUseCase.execute().enable

    private fun updateUserLocationStatus(userLocation: UserLocation2) {
        mutableUserLocationStatusFlow.update {
            // Approximate providers map to Noisy and all others to Normal; the status is
            // recomputed from each location, not accumulated.
            if (userLocation.provider.isProviderApproximate)
                SoundMode.Noisy
            else
                SoundMode.Normal
        }
    }

    override suspend fun sendUserLocation(
        userLocation: UserLocation2?,
        isNavigation: Boolean,
        activeTripId: String?
    ) {
        userLocation ?: return
        // The config is fetched on every call, so toggling it takes effect on the next send.
        if (!isGrpcEnabled()) return
        // Send failures are swallowed.
        runCatching {
            val request = userLocation.toSendFootstepRequest(
                isInTrip = isNavigation,
                tripId = activeTripId
            )
            userLocationGrpc.sendUserLocation(
                request
            )
        }
    }

    override fun setNavigationUserLocation(userLocation: UserLocation2) {
        mutableNavigationUserLocationFlow.update { userLocation }
    }

    override fun setUserLocation(location: UserLocation2) {
        // The status is updated before the location, so it already matches when the new location
        // is published.
        updateUserLocationStatus(location)
        mutableUserLocationFlow.value = location
    }

    override fun updateUserLocationByProvider(userLocation: UserLocation2) {
        when (userLocation.provider) {
            LocationProvider2.Gps -> mutableLatestGpsLocationFlow.update { userLocation }
            LocationProvider2.Network -> mutableLatestNetworkLocationFlow.update { userLocation }
            // These providers leave both per-provider flows untouched, so those keep their last
            // GPS and network values.
            LocationProvider2.InHouse,
            LocationProvider2.Android,
            LocationProvider2.Fused -> Unit
        }
    }
}
