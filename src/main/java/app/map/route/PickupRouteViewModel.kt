/*
 * Turns each ride update into the pickup-route map state: the ride stream picks out the ride id,
 * status and driver location, a route is fetched for them, and the driver location is snapped onto
 * that route. The marker is then stepped along the route toward the snapped point. Each step
 * splits the route into a passed part and a forward part, with congestion segments and a heading,
 * and applyState publishes the result. currentPoint and lastNearestPoint carry the marker's
 * position from one route update to the next, and both are cleared when no route is available.
 * Because transformLatest is used, a newer ride or route cancels any animation still running.
 */
package app.map.route

import analytics4.AnalyticsEventLogger
import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.route2.RouteFetcher
import app.route2.RoutePointsListener
import app.architecture.StatefulFlowViewModel
import app.util.orZero
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.zalrerex.cartographer.LatLng
import com.mapbox.turf.TurfMeasurement as GeoMath
import com.mapbox.turf.TurfMisc as GeoUtils
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.routing.RouteCongestion
import taxi.tap30.passenger.domain.entity.routing.RouteData
import taxi.tap30.passenger.domain.entity.routing.RouteSegment

class PickupRouteViewModel(
    private val getRideRoutingUseCase: RouteFetcher,
    private val getRideUseCase: GetRideUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val removeRideRoutingUseCase: RoutePointsListener,
    private val userEventLogger: AnalyticsEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<PickupRouteUiState>(
    initialState = PickupRouteUiState(rideRoutingConfig = getPickupRouteConfig(getAppConfigUseCase)),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Marker position shown most recently. The next animation starts here, and when it is null the
     * marker jumps straight to the snapped point.
     */
    private var currentPoint: Point? = null
    /**
     * Last snapped driver point. A repeated snap produces no emissions, so the marker is not
     * animated again.
     */
    private var lastNearestPoint: Point? = null

    /**
     * Walks the segments in order and splits at the first one that contains currentPoint. With
     * A,B,C,D and P on B–C, passed is A,B,P and forward is P,C,D. If P is on no segment, passed is
     * every point but the last and forward is empty.
     */
    private fun splitRoute(
        currentPoint: Point,
        pickupRoutePoints: List<Point>
    ): Pair<List<LatLng>, List<LatLng>> {
        val passedRoute = mutableListOf<LatLng>()
        val forwardRoute = mutableListOf<LatLng>()
        var passedHalfRoute = false

        for (i in 0 until pickupRoutePoints.size - 1) {
            val start = pickupRoutePoints[i]
            val end = pickupRoutePoints[i + 1]

            // A point on a shared vertex matches two segments, and the flag lets only the first of
            // them split the route.
            if (isOnSegment(start, end, currentPoint) && !passedHalfRoute) {
                passedRoute.add(start.toLatLng())
                passedRoute.add(currentPoint.toLatLng())
                forwardRoute.add(currentPoint.toLatLng())
                forwardRoute.add(end.toLatLng())
                passedHalfRoute = true
            } else {
                if (passedHalfRoute) {
                    forwardRoute.add(end.toLatLng())
                } else {
                    passedRoute.add(start.toLatLng())
                }
            }
        }
        // distinct drops the repeated vertex that appears when the point equals a segment end.
        return passedRoute.distinct() to forwardRoute.distinct()
    }

    private fun Point.toLatLng() = LatLng(latitude(), longitude())
    /**
     * The two partial distances add up to the segment length only when the point lies on the
     * segment. Turf measures in kilometres by default, so the tolerance is in kilometres.
     */
    private fun isOnSegment(start: Point, end: Point, test: Point): Boolean {
        val distToStart = GeoMath.distance(test, start)
        val distToEnd = GeoMath.distance(test, end)
        val segmentLength = GeoMath.distance(start, end)
        return abs(distToStart + distToEnd - segmentLength) < metreDiffPrecision
    }


    init {
        observeRideFlow()
    }

    private fun observeRideFlow() {
        viewModelScope.launch(ioDispatcher()) {
            // A failure within one ride update is printed and waits for the next ride update; any
            // other failure ends the observation for good.
            runCatching {
                getRideUseCase.ride
                    .mapLatest { ride ->
                        ride?.let {
                            // A ride with no driver location maps to null, and null clears the
                            // route fields in state.
                            it.location?.driverLocation?.let { driverLocation ->
                                Triple(it.id, it.status, driverLocation)
                            }
                        }
                    }
                    .transformLatest { currentRide ->
                        when (currentRide) {
                            // Emitting null rather than skipping means the last drawn route is
                            // removed.
                            null -> emit(null)
                            else -> emitAll(
                                pickupRouteUiStateFlow(
                                    rideId = currentRide.first,
                                    rideStatus = currentRide.second,
                                    driverLocation = currentRide.third
                                ).catch { it.printStackTrace() }
                            )
                        }
                    }
                    .collect {
                        // Only these three fields are replaced, so rideRoutingConfig is kept from
                        // the current state.
                        applyState {
                            copy(
                                driverLocation = it?.driverLocation,
                                passedRoute = it?.passedRoute,
                                forwardSegments = it?.forwardSegments
                            )
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * For each fetched route it snaps the driver onto it. If snapping fails, it falls back to the
     * raw driver location with no route. A null route emits a state that holds only the config.
     */
    private fun pickupRouteUiStateFlow(rideId: RideId, rideStatus: RideStatus, driverLocation: CarLocationDto) =
        getRideRoutingUseCase.execute(rideId.id, rideStatus).transformLatest { routeData ->

            val uiWithRoute = routeData?.let { route ->
                stickLocationToRoute(route, driverLocation, route.points).catch {
                    emit(
                        PickupRouteUiState(
                            driverLocation = driverLocation.getDriverLocation(),
                            rideRoutingConfig = currentState.rideRoutingConfig
                        )
                    )
                }
            }
            // Without a route there is nothing to animate from, so the next route starts fresh
            // with a jump rather than a slide.
            if (uiWithRoute == null) {
                currentPoint = null
                lastNearestPoint = null
            }
            emitAll(
                uiWithRoute ?: flowOf(
                    PickupRouteUiState(rideRoutingConfig = currentState.rideRoutingConfig)
                )
            )
        }

    /**
     * Turf distance comes back in kilometres, and multiplying by 1000 compares it in metres. For
     * example, 0.05 km gives 50 m, which exceeds an allowed 30 and logs the event with the route
     * points. With no configured allowance, nothing happens.
     */
    private fun checkDeviation(driverLocation: CarLocationDto, nearbyPoint: Point, pickupRoutePoints: List<Point>) {
        getAppConfigUseCase.execute().value?.talbeTia?.driverDeviationFromRoute?.let { allowedDeviationDistance ->
            val currentDriverLocation = Point.fromLngLat(driverLocation.longitude, driverLocation.latitude)
            val distanceFromRoute = GeoMath.distance(currentDriverLocation, nearbyPoint) * myMetrePriority
            if (distanceFromRoute > allowedDeviationDistance) {
                userEventLogger.execute("driver_deviated", mapOf("distance" to distanceFromRoute))
                removeRideRoutingUseCase.execute(pickupRoutePoints)
            }
        }
    }

    /**
     * Flattens the congestion of every leg and keeps the last entries, one for each forward
     * segment. Four forward points give three segments that use the final three congestion values.
     * With zero or one point, zipWithNext yields no segments.
     */
    private fun buildSegments(routeData: RouteData, points: List<LatLng>): List<RouteSegment> {
        val congestions = mutableListOf<RouteCongestion>().apply {
            routeData.legs.forEach {
                addAll(it.congestion)
            }
        }.takeLast(points.lastIndex.coerceAtLeast(1))

        return points.zipWithNext().mapIndexed { index, (start, end) ->
            RouteSegment(start, end, congestions[index])
        }
    }

    /**
     * Returns null when there is no target point.
     */
    private fun bearingTo(from: Point, to: LatLng?): Float? =
        if (to == null) null else GeoMath.bearing(from, Point.fromLngLat(to.longitude, to.latitude)).toFloat()

    private fun stickLocationToRoute(
        routeData: RouteData,
        currentDriverLocation: CarLocationDto,
        pickupRoutePoints: List<Point>
    ): Flow<PickupRouteUiState> {
        val drivePoint = Point.fromLngLat(currentDriverLocation.longitude, currentDriverLocation.latitude)
        val nearbyPoint = GeoUtils.nearestPointOnLine(drivePoint, pickupRoutePoints).geometry() as Point

        // The deviation check runs before the duplicate check, so it runs for every driver
        // location, including repeated snaps.
        checkDeviation(currentDriverLocation, nearbyPoint, pickupRoutePoints)

        if (nearbyPoint == lastNearestPoint) return emptyFlow()
        lastNearestPoint = nearbyPoint

        // The previous currentPoint is read here, before it is overwritten below, so the animation
        // starts from the old marker position.
        val pointsToInterpolate = interpolatePoints(nearbyPoint, pickupRoutePoints)

        // Each collected step then overwrites currentPoint, so a cancelled animation leaves it at
        // the last step actually shown.
        currentPoint = nearbyPoint
        return pointsToInterpolate.map { point ->
            currentPoint = point
            val (passedRoute, forwardRoute) = splitRoute(point, pickupRoutePoints)
            val segments = buildSegments(routeData, forwardRoute)

            // forwardRoute[0] is the point itself, so bearing1 aims at the next vertex and
            // bearing2 at the vertex after it. Both fall back one index on short routes.
            val bearing1 = bearingTo(point, forwardRoute.getOrNull(1) ?: forwardRoute.getOrNull(0)).orZero()
            val bearing2 = bearingTo(point, forwardRoute.getOrNull(2) ?: forwardRoute.getOrNull(1)).orZero()
            // If the bearings differ by more than 175 degrees, the further heading wins. For
            // example, 10 and 190 differ by 180, so 190 is used.
            val actualBearing = if (abs(bearing2 - bearing1) > 175) bearing2 else bearing1

            PickupRouteUiState(
                driverLocation = PickupRouteUiState.DriverLocation(point.toLatLng(), actualBearing),
                passedRoute = passedRoute,
                forwardSegments = segments,
                rideRoutingConfig = currentState.rideRoutingConfig
            )
        }
    }

    /**
     * With no previous marker position, the only point emitted is the snapped one.
     */
    private fun interpolatePoints(nearbyPoint: Point, pickupRoutePoints: List<Point>) =
        currentPoint?.let { getInterpolatedPoints(it, nearbyPoint, pickupRoutePoints) } ?: flowOf(nearbyPoint)

    /**
     * Both points are re-snapped and the route is sliced between them.
     */
    private fun getInterpolatedPoints(currentPoint: Point, nextPoint: Point, pickupRoutePoints: List<Point>) = flow {
        val nearestPointOnLine1 = GeoUtils.nearestPointOnLine(currentPoint, pickupRoutePoints).geometry() as Point
        val nearestPointOnLine2 = GeoUtils.nearestPointOnLine(nextPoint, pickupRoutePoints).geometry() as Point
        val realPoints = GeoUtils.lineSlice(nearestPointOnLine1, nearestPointOnLine2, LineString.fromLngLats(pickupRoutePoints))

        val firstPointOnRealPoints = realPoints.coordinates().firstOrNull()
        // If the slice begins nearer the target than the start, it emits the target directly with
        // no animation.
        if (firstPointOnRealPoints != null && GeoMath.distance(nearestPointOnLine1, firstPointOnRealPoints, "metres") > (GeoMath.distance(
                nearestPointOnLine2,
                firstPointOnRealPoints,
                "metres"
            ))
        ) {
            emit(nextPoint)
            return@flow
        }

        val routeLength = GeoMath.length(realPoints, "kilometres")
        // A fixed count of 100 steps at 40 ms each gives about four seconds per move. A 0.5 km
        // slice therefore advances 5 m per step, and the last step lands on the slice end.
        val segments = 100
        val step = routeLength / segments

        for (i in 1..segments) {
            val along = GeoMath.along(realPoints, i * step, "kilometres")
            emit(along)
            delay(40)

        }
    }

    private companion object {
        /**
         * One metre, expressed in kilometres, for isOnSegment.
         */
        const val metreDiffPrecision = 0.001
        /**
         * Kilometre-to-metre factor used in checkDeviation.
         */
        const val myMetrePriority = 1000
    }
}
