/*
 * Chooses a map zoom level from the accuracy of the last fetched user location, using the
 * smooth-zoom section of the app config. With no config it returns a fixed 15. With no location, a
 * noisy suggestion status, no location permission, GPS off, or accuracy at or beyond the
 * low-accuracy radius, it returns the low-accuracy zoom. At or under the high-accuracy radius it
 * returns the high-accuracy zoom, and otherwise it blends the two.
 */
package app.locationsuggestion

import app.config4.GetAppConfigUseCase
import app.location12.LocationChecker
import app.state4.RideRequestSuggestionsRepository
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.appconfig.SmoothZoomConfig
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationNoiseStatus

class GetSmoothZoomUseCase(
    private val suggestionRepository: RideRequestSuggestionsRepository,
    private val userLocationStore: LocationProvider2,
    private val appConfigUseCase: GetAppConfigUseCase,
    private val gpsChecker: LocationChecker
) {

    fun execute(): Float {
        val config = readSmoothZoomConfig()
            ?: return NORMAL_DEFAULT_ZOOM

        val userAccuracy = userLocationStore.lastFetchedLocation()?.accuracy
            ?: return config.lowAccuracyConfig.zoom

        // The low-accuracy checks run first, so a noisy or permission-less state wins even when
        // accuracy falls within the high-accuracy radius.
        if (shouldUseDefaultZoom(config, userAccuracy)) {
            return config.lowAccuracyConfig.zoom
        }

        if (isWithinHighAccuracyRadius(config, userAccuracy)) {
            return config.highAccuracyConfig.zoom

        }

        return interpolateZoom(config, userAccuracy)
    }

    private fun readSmoothZoomConfig(): SmoothZoomConfig? {
        return appConfigUseCase.execute().value?.smoothZoom
    }

    private fun shouldUseDefaultZoom(config: SmoothZoomConfig, userAccuracy: Float): Boolean {
        val isNoisyLocation =
            suggestionRepository.rideRequestLocationSuggestionsFlow.value?.locationNoiseStatus == LocationNoiseStatus.Noisy
        val hasLocationPermission = gpsChecker.hasLocationPermission()
        val isGpsEnabled = gpsChecker.isGpsEnabled()
        val isOverLowAccuracyRadius = userAccuracy >= config.lowAccuracyConfig.radius

        return isNoisyLocation || !hasLocationPermission || !isGpsEnabled || isOverLowAccuracyRadius
    }

    private fun isWithinHighAccuracyRadius(
        config: SmoothZoomConfig,
        userAccuracy: Float
    ): Boolean {
        return userAccuracy <= config.highAccuracyConfig.radius
    }

    // Linear interpolation between the high- and low-accuracy zoom levels by accuracy radius.
    private fun interpolateZoom(config: SmoothZoomConfig, userAccuracy: Float): Float {
        // This runs only when the high radius is below the accuracy and the accuracy is below the
        // low radius, so the divisor is positive and progress lies between 0 and 1. For example,
        // radii 10 and 50 with accuracy 30 give 20/40 = 0.5, which turns zooms 17 and 15 into 16.
        val progress =
            (userAccuracy - config.highAccuracyConfig.radius) / (
                config.lowAccuracyConfig.radius - config.highAccuracyConfig.radius
            )
        return config.highAccuracyConfig.zoom + progress *
            (config.lowAccuracyConfig.zoom - config.highAccuracyConfig.zoom)
    }

    companion object {
        private const val NORMAL_DEFAULT_ZOOM = 15f
    }
}
