package app.navigation.format

import app.flags.LatLng as LatLng2
import app.flags.UserLocation as UserLocation2
import app.flags.toLatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import math2.MathUtils2
import navigation.reroute2.RouteRequestReason
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * Use case for calculating enhanced bearing between real-time location updates.
 * 
 * This use case takes a route request reason and current location, then calculates
 * a more accurate bearing for routing by comparing with the next available location
 * from the StateFlow.
 */
open class GetEnhancedBearingUseCase(
    private val getMatchedLocationUseCase: GetMatchedLocationUseCase,
    private val getOnRouteMatchedLocationUseCase: GetOnRouteMatchedLocationUseCase
) {
    
    /**
     * Calculates enhanced bearing based on route request reason.
     * 
     * @param routeRequestReason The reason for route request (determines location source)
     * @param currentLocation The current location to start bearing calculation from
     * @return Enhanced bearing as integer, or the current location's bearing if calculation fails
     */
    open suspend fun execute(
        routeRequestReason: RouteRequestReason,
        currentLocation: UserLocation2
    ): Int {
        // Without a location source the current bearing is kept
        val locationFlow = getLocationFlow(routeRequestReason)
            ?: return currentLocation.bearing.toInt()
        
        // If no next location or same location, fall back to current bearing
        return getBearingWithNextLocation(currentLocation, locationFlow)
            ?: currentLocation.bearing.toInt()
    }
    
    /**
     * Selects the location flow based on route request reason.
     */
    private fun getLocationFlow(routeRequestReason: RouteRequestReason): StateFlow<UserLocation2?>? {
        // This when is an expression with no else branch, so each new reason must be mapped here
        // before the code compiles.
        return when (routeRequestReason) {
            // Use navigationMatchedLocationFlow when user is out-of-route
            RouteRequestReason.OutOfRoute -> {
                getMatchedLocationUseCase.execute()
            }
            
            // Use navigationOnRouteMatchedLocationFlow when TTL expired or settings changed
            RouteRequestReason.TtlExpired,
            RouteRequestReason.SettingChanged -> {
                getOnRouteMatchedLocationUseCase.execute()
            }
            
            // For ride start and distance-based route request the bearing is not enhanced
            RouteRequestReason.RideStart,
            RouteRequestReason.DistanceBasedDenoise -> {
                null
            }
        }
    }
    
    /**
     * Waits for the next non-null location event after the current one, or null on timeout.
     */
    private suspend fun awaitNextLocation(locationFlow: Flow<UserLocation2?>): UserLocation2? {
        // A StateFlow replays its current value to each new collector, so drop(1) skips the value
        // already there and waits for a fresh one. filterNotNull ignores null emissions. If
        // nothing arrives within the timeout, the result is null.
        return withTimeoutOrNull(NEXT_LOCATION_TIMEOUT_MS) {
            locationFlow
                .drop(1)
                .filterNotNull()
                .firstOrNull()
        }
    }
    
    /**
     * Calculates the bearing from the triggered location to the next location of the flow.
     * Returns null if there is no next location or it has the same coordinates.
     */
    private suspend fun getBearingWithNextLocation(
        triggeredLocation: UserLocation2,
        locationFlow: Flow<UserLocation2?>
    ): Int? {
        // Get the next location event after the current one
        val nextLocation = awaitNextLocation(locationFlow) ?: return null
        
        // Get lat/lng for calculations
        val currentLatLng = triggeredLocation.toLatLng()
        val nextLatLng = nextLocation.toLatLng()
        
        // Identical coordinates give no direction. Returning null makes execute keep the current
        // bearing.
        return if (currentLatLng != nextLatLng) {
            calculateNormalizedBearing(
                fromLatLng = currentLatLng,
                toLatLng = nextLatLng
            )
        } else {
            null
        }
    }
    
    /**
     * Calculate normalized bearing between two lat/lng points.
     * 
     * Returns null when the bearing is undefined (infinite or NaN tangent),
     * otherwise the bearing in range [0, 360).
     */
    private fun calculateNormalizedBearing(
        fromLatLng: LatLng2,
        toLatLng: LatLng2
    ): Int? {
        // Convert to radians
        val lat1 = MathUtils2.toRadians(fromLatLng.latitude)
        val lng1 = MathUtils2.toRadians(fromLatLng.longitude)
        val lat2 = MathUtils2.toRadians(toLatLng.latitude)
        val lng2 = MathUtils2.toRadians(toLatLng.longitude)
        
        // Calculate longitude difference
        val dLng = lng2 - lng1
        
        // Tangent of the bearing
        val tanBearing = sin(dLng) / (cos(lat1) * tan(lat2) - cos(dLng) * sin(lat1))
        
        // Handle infinite or NaN values for edge cases
        if (tanBearing.isInfinite() || tanBearing.isNaN()) {
            // Null here falls back to the current location's bearing in execute.
            return null
        }
        
        // Convert to degrees and normalize
        val degrees = MathUtils2.toDegrees(atan(tanBearing))
        // atan only returns (-90, 90), so normalizeBearing recovers the quadrant from the sign of
        // dLng and of the angle.
        val normalizedBearing = normalizeBearing(degrees, dLng)
        
        // toInt truncates toward zero, for example 359.7 becomes 359.
        return normalizedBearing.toInt()
    }
    
    /**
     * Normalizes bearing value to range [0, 360).
     */
    private fun normalizeBearing(value: Double, dLng: Double): Double {
        // Examples: with dLng < 0, -30 becomes 330 and 40 becomes 220. With dLng >= 0, -30 becomes
        // 150 and 40 stays 40.
        return when {
            dLng < 0.0 && value < 0.0 -> value + 360.0
            dLng < 0.0 && value < 180.0 -> value + 180.0
            dLng < 0.0 -> value
            value < 0.0 -> value + 180.0
            else -> if (value > 180.0) value - 180.0 else value
        }
    }
    
    companion object {
        /**
         * Upper bound on how long execute waits for the next location before using the current
         * bearing.
         */
        private const val NEXT_LOCATION_TIMEOUT_MS = 2000L
    }
}
