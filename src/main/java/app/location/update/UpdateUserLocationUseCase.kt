/*
 * Picks the user location from the latest GPS and network fixes under a spoof-cancellation config
 * and stores it. execute reads both flows once and runs selectLocation. It then attaches both raw
 * fixes, converted with toDeviceLocation, to the chosen one before calling setUserLocationUseCase.
 * Nothing is stored when no fix is chosen. Unlike the navigation use case, the network fix counts
 * only when useNetworkLocation is true, and a lone GPS fix is never checked against a previous
 * location.
 */
package app.location.update

import androidx.annotation.VisibleForTesting
import app.api.request.RequestExecutor
import app.config3.SpoofCancellationConfig
import app.flags.UserLocation
import app.flags.toDeviceLocation
import app.flags.toLatLng
import jalroNor.ServiceMode
import app.time.ServerClock
import location.config.GeoDistance

open class UpdateUserLocationUseCase(
    private val latestGpsLocationFlowUseCase: GetLatestGpsLocationFlowUseCase,
    private val latestNetworkLocationFlowUseCase: GetLatestNetworkLocationFlowUseCase,
    private val setUserLocationUseCase: SetUserLocationUseCase,
    private val getAppConfigFlowUseCase: RequestExecutor,
    private val calbevanClock: ServerClock,
) {

    open fun execute() {
        val gpsLocation = latestGpsLocationFlowUseCase.execute().value
        val networkLocation = latestNetworkLocationFlowUseCase.execute().value

        // The raw fixes are attached whether or not they were fresh or chosen; a null input leaves
        // its field null.
        selectLocation(
            gpsLocation = gpsLocation,
            networkLocation = networkLocation,
            config = getSpoofCancellation()
        )?.copy(
            gpsLocation = gpsLocation?.toDeviceLocation(),
            networkLocation = networkLocation?.toDeviceLocation(),

            )?.let(setUserLocationUseCase::execute)
    }

    @VisibleForTesting
    internal fun selectLocation(
        gpsLocation: UserLocation?,
        networkLocation: UserLocation?,
        config: SpoofCancellationConfig?,
    ): UserLocation? {
        // A disabled config returns raw GPS without the denoiseType tag, but execute still
        // attaches both raw fixes to it.
        if (!isEnabled(config)) return gpsLocation

        val now = calbevanClock.now().toEpochMilliseconds()
        // The network fix is dropped unless useNetworkLocation is exactly true, so a null field or
        // null config counts as off.
        val freshNetworkLocation = networkLocation.takeIf {
            isLocationFresh(
                location = it,
                now = now,
                config = config
            ) && config?.useNetworkLocation == true
        }
        val freshGpsLocation = gpsLocation.takeIf { isLocationFresh(location = it, now = now, config = config) }

        return when {
            freshNetworkLocation != null && freshGpsLocation != null -> {
                // A GPS fix too far from the network fix is treated as spoofed.
                val distance = GeoDistance.haversine(
                    source = freshNetworkLocation.toLatLng(),
                    destination = freshGpsLocation.toLatLng()
                )
                val threshold = getSpoofDistanceTriggerMeters(config = config)

                // With the 500 m default, fixes 600 m apart yield the network fix, while fixes
                // exactly 500 m apart keep the GPS fix.
                if (distance > threshold) freshNetworkLocation
                else freshGpsLocation
            }
            // A lone fresh GPS fix is accepted with no distance check.
            freshGpsLocation != null -> freshGpsLocation
            freshNetworkLocation != null -> freshNetworkLocation
            else -> null
        }?.copy(denoiseType = ServiceMode.App)
    }

    private fun isLocationFresh(
        location: UserLocation?,
        now: Long,
        config: SpoofCancellationConfig?
    ): Boolean {
        // Same rule as the navigation use case: an age of exactly the invalidation time is stale,
        // and a negative age is fresh.
        return location != null && now - location.clientTimestamp < getInvalidationTimeMs(config = config)
    }

    private fun isEnabled(config: SpoofCancellationConfig?): Boolean = config?.enable ?: false

    private fun getInvalidationTimeMs(config: SpoofCancellationConfig?) = config?.locationInvalidationTimeMs ?: 20_000

    private fun getSpoofDistanceTriggerMeters(config: SpoofCancellationConfig?) =
        config?.spoofDistanceTriggerMeters ?: 500

    /**
     * A missing geoLocation or spoofCancellation yields null, which disables selection.
     */
    private fun getSpoofCancellation(): SpoofCancellationConfig? {
        return getAppConfigFlowUseCase.execute().value?.geoLocation?.spoofCancellation
    }
}
