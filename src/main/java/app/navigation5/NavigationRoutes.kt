/*
 * Turns a RoutesModel into Mapbox preview routes by serialising it to directions JSON, parsing
 * that back as a DirectionsResponse and pairing it with route options rebuilt from the model's
 * endpoints and waypoints. The options request driving steps with alternatives and ask for
 * max-speed annotations only when the model already carries annotations.
 */
package app.navigation5

import app.map.model.MapboxModel
import app.navigation10.RoutesModel
import app.routing.PreviewRoute
import app.routing.RouteWaypoints
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.geojson.Point
import kotlinx.serialization.json.Json

// True when any leg of any route carries annotations.
private fun RoutesModel.hasAnnotations() = routes.any { route ->
    route.legs.any { leg -> leg.annotation != null }
}

fun RoutesModel.toNavigationRoutes(): List<PreviewRoute> {
    val origin = Point.fromLngLat(from.longitude, from.latitude)
    val destination = Point.fromLngLat(to.longitude, to.latitude)
    val waypoints = waypoints?.map { waypoint ->
        Point.fromLngLat(waypoint.longitude, waypoint.latitude)
    } ?: listOf()
    val annotations = hasAnnotations()
    val options = toRouteOptions(origin, destination, annotations, waypoints)
    // DirectionsResponse is only built through fromJson, so the model is encoded first; the field
    // names produced by MapboxModel's serializer decide what the parsed response contains.
    val model = toMapboxModel().let {
        Json.Default.encodeToString(MapboxModel.serializer(), it)
    }
    val response = DirectionsResponse.fromJson(model)
    return PreviewRoute.create(response, options, RouteWaypoints.Fallback())
}

internal fun toRouteOptions(
    origin: Point,
    destination: Point,
    annotations: Boolean,
    waypoints: List<Point>
): RouteOptions {
    // Coordinates run origin, then waypoints in order, then destination; two waypoints give four
    // coordinates.
    val original = RouteOptions.builder()
        .coordinatesList(listOf(origin) + waypoints + listOf(destination))
        .voiceInstructions(false)
        .alternatives(true)
        .enableRefresh(false)
        .voiceUnits(null)
        .bannerInstructions(false)
        .roundaboutExits(false)
        .annotations(null)
        .continueStraight(false)
        .steps(true)
        .profile(DirectionsCriteria.PROFILE_DRIVING)
    // Without annotations the builder keeps the null annotations set above, so no annotation list
    // is requested.
    if (annotations)
        original.annotationsList(
            listOf(
                DirectionsCriteria.ANNOTATION_MAXSPEED
            )
        )
    return original
        .build()
}
