/*
 * Chooses a navigation location from the latest GPS and network fixes and stores it. execute reads
 * the current values of the GPS, network and last-navigation-location flows plus the engine
 * config, and passes them to selectLocation. It writes through setNavigationUserLocationUseCase
 * only when a location comes back. When the engine is off or its config is missing, the raw GPS
 * fix passes straight through. Otherwise stale fixes are dropped, and a distance check against the
 * network fix or the previous navigation location rejects a GPS fix that jumped too far. Chosen
 * fixes are tagged with ServiceMode.App.
 */
package app.location.update

import androidx.annotation.VisibleForTesting
import app.api.request.RequestExecutor
import app.config3.NavigationLocationEngineConfig
import app.flags.UserLocation
import app.flags.toLatLng
import jalroNor.ServiceMode
import app.time.ServerClock
import location.config.GeoDistance

open class UpdateNavigationUserLocationUseCase(
    private val getLatestGpsLocationFlowUseCase: GetLatestGpsLocationFlowUseCase,
    private val getLatestNetworkLocationFlowUseCase: GetLatestNetworkLocationFlowUseCase,
    private val getNavigationUserLocationFlowUseCase: GetNavigationUserLocationFlowUseCase,
    private val setNavigationUserLocationUseCase: SetNavigationUserLocationUseCase,
    private val getAppConfigFlowUseCase: RequestExecutor,
    private val calbevanClock: ServerClock,
) {

    /**
     * Each flow's current value is read once per call; nothing here subscribes or waits. A null
     * result from selectLocation returns early, so the stored navigation location is not replaced
     * by this call.
     */
    open fun execute() {
        val selectedLocation = selectLocation(
            gpsLocation = getLatestGpsLocationFlowUseCase.execute().value,
            networkLocation = getLatestNetworkLocationFlowUseCase.execute().value,
            lastNavigationLocation = getNavigationUserLocationFlowUseCase.execute().value,
            config = getNavigationLocationEngine(),
        ) ?: return

        setNavigationUserLocationUseCase.execute(selectedLocation)
    }

    @VisibleForTesting
    internal fun selectLocation(
        gpsLocation: UserLocation?,
        networkLocation: UserLocation?,
        lastNavigationLocation: UserLocation?,
        config: NavigationLocationEngineConfig?,
    ): UserLocation? {
        // A disabled or missing config returns the GPS fix as is, even if it is null or stale, and
        // skips the denoiseType copy at the end.
        if (!isEnabled(config)) return gpsLocation

        // One timestamp is taken so that both fixes are judged against the same instant.
        val now = calbevanClock.now().toEpochMilliseconds()
        val freshNetworkLocation = networkLocation.takeIf { isLocationFresh(location = it, now = now, config = config) }
        val freshGpsLocation = gpsLocation.takeIf { isLocationFresh(location = it, now = now, config = config) }

        // Example with the 300 m default: a fresh GPS fix and a fresh network fix 400 m apart
        // yield the network fix. A fresh GPS fix alone is checked against lastNavigationLocation.
        // A fresh network fix alone is used with no distance check.
        return when {
            freshNetworkLocation != null && freshGpsLocation != null ->
                pickLocation(gpsLocation = freshGpsLocation, networkLocation = freshNetworkLocation, config = config)
            freshGpsLocation != null -> rejectSpoofedLocation(gpsLocation = freshGpsLocation, lastNavigationLocation = lastNavigationLocation, config = config)
            freshNetworkLocation != null -> freshNetworkLocation
            else -> null
        }?.copy(denoiseType = ServiceMode.App)
    }

    // A GPS fix too far from the network fix is treated as spoofed, so the network fix wins.
    private fun pickLocation(
        gpsLocation: UserLocation,
        networkLocation: UserLocation,
        config: NavigationLocationEngineConfig?,
    ): UserLocation {
        val distance = GeoDistance.haversine(
            source = networkLocation.toLatLng(),
            destination = gpsLocation.toLatLng()
        )
        val threshold = getSpoofDistanceTriggerMeters(config = config)

        // The comparison is strict, so fixes exactly at the threshold distance keep the GPS fix.
        return if (distance > threshold) networkLocation
        else gpsLocation
    }

    // Drops a GPS fix that jumped too far from the last navigation location.
    private fun rejectSpoofedLocation(
        gpsLocation: UserLocation,
        lastNavigationLocation: UserLocation?,
        config: NavigationLocationEngineConfig?
    ): UserLocation? {
        // With no previous navigation location the distance falls back to 0.0, and the null check
        // below also lets the GPS fix through, so a first fix is never rejected here.
        val distance = lastNavigationLocation?.let {
            GeoDistance.haversine(
                source = lastNavigationLocation.toLatLng(),
                destination = gpsLocation.toLatLng(),
            )
        } ?: 0.0
        val threshold = getSpoofDistanceTriggerMeters(config = config)

        // Returning null makes selectLocation return null, so execute stores nothing on this call.
        return if (lastNavigationLocation != null && distance > threshold) null
        else gpsLocation
    }

    private fun isLocationFresh(
        location: UserLocation?,
        now: Long,
        config: NavigationLocationEngineConfig?
    ): Boolean {
        // Age is now minus clientTimestamp. With the 20,000 ms default, a fix 19,999 ms old is
        // fresh and one 20,000 ms old is not. A future clientTimestamp gives a negative age and
        // counts as fresh.
        return location != null && now - location.clientTimestamp < getInvalidationTimeMs(config = config)
    }

    private fun isEnabled(config: NavigationLocationEngineConfig?): Boolean = config?.enable ?: false

    private fun getInvalidationTimeMs(config: NavigationLocationEngineConfig?) =
        config?.locationInvalidationTimeMs ?: 20_000

    /**
     * The 300 default here differs from the 500 used by UpdateUserLocationUseCase.
     */
    private fun getSpoofDistanceTriggerMeters(config: NavigationLocationEngineConfig?) =
        config?.spoofDistanceTriggerMeters ?: 300

    /**
     * A null config value, or one without navigationLocationEngine, makes isEnabled return false.
     */
    private fun getNavigationLocationEngine(): NavigationLocationEngineConfig? {
        return getAppConfigFlowUseCase.execute().value?.navigationLocationEngine
    }
}
