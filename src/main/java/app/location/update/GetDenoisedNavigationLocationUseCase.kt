/*
 * Turns the navigation location stream into one that, when app config enables the navigation
 * location engine and force matching, moves approximate-provider fixes onto the nearest vertex of
 * the remaining route polyline. Config and route geometry are read as current snapshots on each
 * emission, so a change applies to the next fix without resubscribing. A snapped fix is sent to
 * the action logger only when the last logs config enables it. A missing route, an empty geometry
 * or a nearest vertex beyond the radius leaves the raw location unchanged.
 */
package app.location.update

import app.payment.usecase.ActionExecutor as AddLogActionLoggerUseCase
import app.payment.usecase.ValueLoader as GetLastAppLogsConfigUseCase
import app.analytics9.AnalyticsLocationProvider
import app.analytics9.toAnalyticsLocation
import analytics5.NavigationLocationEngineData
import analytics5.NavigationLocationEngineMatchingMode
import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData
import app.config2.GetAppConfigFlowUseCase
import app.config3.NavigationLocationEngineConfig
import app.flags.LatLng
import app.flags.UserLocation
import app.flags.isProviderApproximate
import app.flags.toLatLng
import app.geo.decodePolylineToLatLng
import app.navigation.format.GetRemainingRouteGeometryUseCase
import app.navigation.format.GetActiveTripIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import location.config.GeoDistance

open class GetDenoisedNavigationLocationUseCase(
    private val getNavigationUserLocationFlowUseCase: GetNavigationUserLocationFlowUseCase,
    private val getRemainingRouteGeometryUseCase: GetRemainingRouteGeometryUseCase,
    private val getAppConfigFlowUseCase: GetAppConfigFlowUseCase,
    private val addLogActionLoggerUseCase: AddLogActionLoggerUseCase,
    private val getActiveTripIdUseCase: GetActiveTripIdUseCase,
    private val getLastAppLogsConfigUseCase: GetLastAppLogsConfigUseCase
) {
    /**
     * This flow emits navigation location values after applying
     * denoising/force-matching policy from AppConfig.
     */
    open suspend fun execute(): Flow<UserLocation?> {
        // Each upstream emission is mapped on its own. Null stays null, and the engine flag is
        // checked per emission.
        return getNavigationUserLocationFlowUseCase.execute()
            .map { userLocation ->
                when {
                    userLocation == null -> null
                    isNavigationLocationEngineEnabled() -> getDenoisedNavigationLocation(userLocation)
                    else -> userLocation
                }
            }
    }

    private suspend fun getDenoisedNavigationLocation(userLocation: UserLocation): UserLocation {
        // Only approximate-provider fixes are candidates. Precise fixes, and all fixes while force
        // matching is off, pass through untouched.
        if (!isForceMatchingEnabled() || !userLocation.provider.isProviderApproximate) {
            return userLocation
        }
        // With no remaining route there is nothing to match against, so the raw fix is emitted.
        val remainingRouteGeometry = getRemainingRouteGeometryPolyline() ?: return userLocation
        val matchedLocation = matchToDecodedPolyline(userLocation, remainingRouteGeometry)
            ?: return userLocation
        // Logging runs inline before the return, so the matched location is emitted only after the
        // logger call completes.
        logForceMatchingLocation(
            userLocation = userLocation,
            matchedLocation = matchedLocation,
            remainingRouteGeometry = remainingRouteGeometry
        )
        return matchedLocation
    }

    private fun isNavigationLocationEngineEnabled(): Boolean {
        // Comparing with true treats a missing config, or a missing engine section, as disabled.
        return getNavigationLocationEngine()
            ?.enable == true
    }

    private fun isForceMatchingEnabled(): Boolean {
        return getNavigationLocationEngine()
            ?.forceMatching == true
    }

    /**
     * Null means snapToRoute applies no distance limit. The log reports null as 0.
     */
    private fun getForceMatchingRadiusMeters(): Int? {
        return getNavigationLocationEngine()
            ?.forceMatchingRadiusMeters
    }

    private fun getNavigationLocationEngine(): NavigationLocationEngineConfig? {
        // Reads the config flow's current value synchronously. It is null until config is
        // available.
        return getAppConfigFlowUseCase.execute().value?.navigationLocationEngine
    }

    private fun getRemainingRouteGeometryPolyline(): String? {
        return getRemainingRouteGeometryUseCase.execute().value
    }

    private fun matchToDecodedPolyline(userLocation: UserLocation, remainingRouteGeometry: String): UserLocation? {
        // The route geometry polyline is decoded with a precision of 6
        val remainingRouteGeometryPoints = decodePolylineToLatLng(remainingRouteGeometry, 6)
        // Returns null when the geometry is empty or the nearest vertex is outside the radius. The
        // caller then keeps the raw fix.
        return userLocation.snapToRoute(remainingRouteGeometryPoints)
    }


    private suspend fun logForceMatchingLocation(
        userLocation: UserLocation,
        matchedLocation: UserLocation?,
        remainingRouteGeometry: String
    ) {
        // Gated by the logs config, which is separate from the app config flag that enabled
        // matching.
        if (canLogNavigationLocationEngineData().not()) {
            return
        }

        // Records the raw fix, the matched fix, the geometry and each provider's fix, so the
        // matched output can be compared with its inputs.
        val navigationLocationEngineData = NavigationLocationEngineData(
            tripId = getActiveTripId(),
            rawLocation = userLocation.toAnalyticsLocation(),
            matchedLocation = matchedLocation?.toAnalyticsLocation(),
            remainingGeometry = remainingRouteGeometry,
            forceMatchingRadiusMeters = getForceMatchingRadiusMeters() ?: 0,
            matchingMode = NavigationLocationEngineMatchingMode.MATCHING_MODE_FORCE_MATCHED,
            gpsLocation = userLocation.gpsLocation?.toAnalyticsLocation(AnalyticsLocationProvider.LOCATION_PROVIDER_GPS),
            welriLin = userLocation.welriLin
                ?.toAnalyticsLocation(AnalyticsLocationProvider.LOCATION_PROVIDER_IN_HOUSE_NETWORK),
            networkLocation = userLocation.networkLocation
                ?.toAnalyticsLocation(AnalyticsLocationProvider.LOCATION_PROVIDER_NETWORK)
        )

        val clientSideData = ClientSideData(
            actionLogType = ActionLogType.TYPE_NAVIGATION_LOCATION_ENGINE,
            navigationLocationEngineData = navigationLocationEngineData
        )
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    private fun getActiveTripId(): String {
        // A missing trip id becomes an empty string for the log payload.
        return getActiveTripIdUseCase.execute().orEmpty()
    }

    private suspend fun canLogNavigationLocationEngineData(): Boolean {
        return getLastAppLogsConfigUseCase.execute()?.navigationLocationEngine?.enable == true
    }

    private fun UserLocation.snapToRoute(remainingRouteGeometry: List<LatLng>): UserLocation? {
        val routePoints = remainingRouteGeometry
        // Returning early also guards the first() call below.
        if (routePoints.isEmpty()) {
            return null
        }

        val currentLatLng = this.toLatLng()
        // Linear scan over vertices only, not segments. The fold keeps a (point, distance) pair,
        // and the strict < keeps the earliest vertex on ties. For example, distances 40, 25, 25
        // keep the second vertex.
        val closestPoint = routePoints
            .drop(1)
            .fold(
                initial = routePoints.first() to GeoDistance.haversine(currentLatLng, routePoints.first()),
                operation = { acc, current ->
                    val currentDistance = GeoDistance.haversine(currentLatLng, current)
                    if (currentDistance < acc.second) {
                        current to currentDistance
                    } else {
                        acc
                    }
                }
            )

        // Points outside the force matching radius are not snapped
        val forceMatchingMetersRadius = getForceMatchingRadiusMeters()
        // The >= means a vertex exactly at the radius is rejected. For example, with a radius of
        // 30 and the nearest vertex 30 away, the result is null.
        if (forceMatchingMetersRadius != null && closestPoint.second >= forceMatchingMetersRadius) {
            return null
        }

        // Only latitude and longitude are replaced; every other field keeps the raw fix's value.
        return copy(
            latitude = closestPoint.first.latitude,
            longitude = closestPoint.first.longitude
        )
    }
}
