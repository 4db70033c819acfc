/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.core

import android.location.Location
import android.os.Looper
import app.location.BadgeType
import app.location.LocationMatcherListener
import app.mapbox.listeners.RouteGroup
import app.routeprogress.RouteWaypoint
import app.routing.PreviewRoute
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.core.trip.session.OffRouteObserver
import com.mapbox.navigation.core.trip.session.RouteProgressObserver
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfMisc
import routes.RouteObserver

/**
 * The navigator. While a trip session runs it takes every location of the options' location
 * engine, snaps it to the primary route, and tells the location, route progress and off-route
 * observers.
 */
class MapboxNavigation(val navigationOptions: NavigationOptions) : RouteGroup() {
    private val locationObservers = mutableListOf<LocationMatcherListener>()
    private val routeProgressObservers = mutableListOf<(RouteWaypoint) -> Unit>()
    private val progressObserverKeys = mutableListOf<Any>()
    private val offRouteObservers = mutableListOf<OffRouteObserver>()
    private var tripSessionStarted = false
    private var destroyed = false
    private var offRoute = false

    private val locationCallback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult) {
            result.lastLocation?.let(::onRawLocation)
        }

        override fun onFailure(exception: Exception) {}
    }

    /** Starts taking locations; the foreground service flag is kept for callers, no service is started. */
    @JvmOverloads
    fun startTripSession(withForegroundService: Boolean = true) {
        if (tripSessionStarted || destroyed) return
        tripSessionStarted = true
        // When the options carry no location engine, nothing is requested and no location ever
        // arrives. In the real SDK, the options fall back to the platform's best location engine.
        navigationOptions.locationEngine?.requestLocationUpdates(
            LocationEngineRequest.Builder(LOCATION_INTERVAL_MS).setFastestInterval(LOCATION_INTERVAL_MS).build(),
            locationCallback,
            Looper.getMainLooper(),
        )
    }

    fun stopTripSession() {
        if (!tripSessionStarted) return
        tripSessionStarted = false
        navigationOptions.locationEngine?.removeLocationUpdates(locationCallback)
    }

    fun isDestroyed(): Boolean = destroyed

    fun onDestroy() {
        stopTripSession()
        locationObservers.clear()
        routeProgressObservers.clear()
        progressObserverKeys.clear()
        offRouteObservers.clear()
        destroyed = true
    }

    /** Sets the routes (primary first) and reports the outcome to [callback]. */
    fun setNavigationRoutes(routes: List<PreviewRoute>, callback: RoutesSetCallback) {
        if (destroyed) {
            callback.onRoutesSet(Expected.error(RoutesSetError("The navigator is destroyed.")))
            return
        }
        setNavigationRoutes(routes)
        offRoute = false
        callback.onRoutesSet(Expected.value(RoutesSetSuccess()))
    }

    fun registerLocationObserver(observer: LocationMatcherListener) {
        locationObservers += observer
    }

    fun unregisterLocationObserver(observer: LocationMatcherListener) {
        locationObservers -= observer
    }

    fun registerRouteProgressObserver(observer: RouteProgressObserver) =
        addProgressObserver(observer) { observer.onRouteProgressChanged(it) }

    fun registerRouteProgressObserver(observer: RouteObserver) =
        addProgressObserver(observer) { observer.onRouteProgressChanged(it) }

    fun unregisterRouteProgressObserver(observer: RouteProgressObserver) = removeProgressObserver(observer)

    fun unregisterRouteProgressObserver(observer: RouteObserver) = removeProgressObserver(observer)

    fun registerOffRouteObserver(observer: OffRouteObserver) {
        offRouteObservers += observer
        observer.onOffRouteStateChanged(offRoute)
    }

    fun unregisterOffRouteObserver(observer: OffRouteObserver) {
        offRouteObservers -= observer
    }

    private fun addProgressObserver(key: Any, block: (RouteWaypoint) -> Unit) {
        progressObserverKeys += key
        routeProgressObservers += block
    }

    private fun removeProgressObserver(key: Any) {
        val index = progressObserverKeys.indexOf(key)
        if (index >= 0) {
            progressObserverKeys.removeAt(index)
            routeProgressObservers.removeAt(index)
        }
    }

    private fun onRawLocation(location: Location) {
        locationObservers.toList().forEach { it.onNewRawLocation(location) }
        val route = getNavigationRoutes().firstOrNull()
        val snapped = route?.let { snapToRoute(it, location) }
        // Here, off-route is only a fixed check: more than 50 m from the nearest point on the
        // primary route's line. A matched location is simply that nearest point. The real SDK's
        // native navigator does its own map matching and off-route detection.
        val isOffRoute = snapped != null && snapped.distanceFromRoute > OFF_ROUTE_DISTANCE_METERS
        val enhanced = if (snapped != null && !isOffRoute) {
            Location(location).apply {
                latitude = snapped.point.latitude()
                longitude = snapped.point.longitude()
            }
        } else {
            location
        }
        val result = BadgeType(enhanced, emptyList(), isOffRoute, BadgeType.SpeedLimitInfo(null))
        locationObservers.toList().forEach { it.onNewLocationMatcherResult(result) }
        if (route != null && snapped != null) {
            if (isOffRoute != offRoute) {
                offRoute = isOffRoute
                offRouteObservers.toList().forEach { it.onOffRouteStateChanged(isOffRoute) }
            }
            val progress = routeProgress(route, snapped.distanceAlong)
            routeProgressObservers.toList().forEach { it(progress) }
        }
    }

    private class Snap(val point: Point, val distanceAlong: Double, val distanceFromRoute: Double)

    private fun routeCoordinates(route: PreviewRoute): List<Point> {
        val geometry = route.directionsRoute.geometry() ?: return emptyList()
        val precision = if (route.routeOptions?.geometries() == DirectionsCriteria.GEOMETRY_POLYLINE) 5 else 6
        return LineString.fromPolyline(geometry, precision).coordinates()
    }

    private fun snapToRoute(route: PreviewRoute, location: Location): Snap? {
        val coordinates = routeCoordinates(route)
        if (coordinates.size < 2) return null
        val point = Point.fromLngLat(location.longitude, location.latitude)
        val nearest = TurfMisc.nearestPointOnLine(point, coordinates, TurfConstants.UNIT_METERS)
        val snappedPoint = nearest.geometry() as Point
        val index = nearest.getNumberProperty("index")?.toInt()?.coerceIn(0, coordinates.size - 1) ?: 0
        var along = 0.0
        for (i in 0 until index) {
            along += TurfMeasurement.distance(coordinates[i], coordinates[i + 1], TurfConstants.UNIT_METERS)
        }
        along += TurfMeasurement.distance(coordinates[index], snappedPoint, TurfConstants.UNIT_METERS)
        val fromRoute = TurfMeasurement.distance(point, snappedPoint, TurfConstants.UNIT_METERS)
        return Snap(snappedPoint, along, fromRoute)
    }

    private fun routeProgress(route: PreviewRoute, distanceTraveled: Double): RouteWaypoint {
        val directionsRoute = route.directionsRoute
        val total = directionsRoute.distance()
        val remaining = (total - distanceTraveled).coerceAtLeast(0.0)
        // The remaining duration is the route's whole duration scaled by the share of distance
        // left. For example, a 600 s route of 10 000 m with 2 500 m left gives 150 s. In the SDK,
        // this figure comes from its navigation engine instead.
        val durationRemaining = if (total > 0.0) directionsRoute.duration() * remaining / total else 0.0
        var legIndex = 0
        var stepIndex = 0
        var upcoming: Point? = null
        var covered = 0.0
        run {
            directionsRoute.legs().orEmpty().forEachIndexed { l, leg ->
                val steps = leg.steps().orEmpty()
                steps.forEachIndexed { s, step ->
                    if (covered + step.distance() >= distanceTraveled) {
                        legIndex = l
                        stepIndex = s
                        upcoming = steps.getOrNull(s + 1)?.maneuver()?.location()
                        return@run
                    }
                    covered += step.distance()
                }
            }
        }
        return RouteWaypoint(
            navigationRoute = route,
            distanceTraveled = distanceTraveled.toFloat(),
            distanceRemaining = remaining.toFloat(),
            durationRemaining = durationRemaining,
            currentLegIndex = legIndex,
            currentStepIndex = stepIndex,
            upcomingManeuverPoint = upcoming,
        )
    }

    private companion object {
        const val LOCATION_INTERVAL_MS = 1000L
        const val OFF_ROUTE_DISTANCE_METERS = 50.0
    }
}
